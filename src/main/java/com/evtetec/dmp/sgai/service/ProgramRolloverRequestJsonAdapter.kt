/*
 * Reads and writes ProgramRolloverRequest as JSON. Every field is required and non-null, so there
 * is no default mask, and the four-argument constructor is called directly. Each value is read
 * into a nullable local; an explicit JSON null fails at once with unexpectedNull. A key still
 * absent after endObject fails with missingProperty, naming both the property and its JSON key.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class ProgramRolloverRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgramRolloverRequest>() {
  /**
   * The indexes 0 to 3 returned by selectName follow this order and the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad-session-id",
      "ending-avail-id", "starting-avail-id", "session-mid-roll-index")

  /**
   * One String adapter serves all three id fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSessionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sessionMidRollIndex")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProgramRolloverRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ProgramRolloverRequest {
    var adSessionId: String? = null
    var endingAvailId: String? = null
    var startingAvailId: String? = null
    // Nullable here so an absent key can be told apart from a value that was read; the constructor
    // still takes a non-null Int.
    var sessionMidRollIndex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adSessionId = stringAdapter.fromJson(reader)
          if (adSessionId == null) {
              throw JsonExceptions.unexpectedNull("adSessionId", "ad-session-id", reader)
          }
        }
        1 -> {
          endingAvailId = stringAdapter.fromJson(reader)
          if (endingAvailId == null) {
              throw JsonExceptions.unexpectedNull("endingAvailId", "ending-avail-id", reader)
          }
        }
        2 -> {
          startingAvailId = stringAdapter.fromJson(reader)
          if (startingAvailId == null) {
              throw JsonExceptions.unexpectedNull("startingAvailId", "starting-avail-id", reader)
          }
        }
        3 -> {
          sessionMidRollIndex = intAdapter.fromJson(reader)
          if (sessionMidRollIndex == null) {
              throw JsonExceptions.unexpectedNull("sessionMidRollIndex", "session-mid-roll-index",
                  reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: a body lacking starting-avail-id reaches here with startingAvailId null and throws
    // missingProperty for startingAvailId and starting-avail-id.
    return ProgramRolloverRequest(
        adSessionId = adSessionId ?: throw JsonExceptions.missingProperty("adSessionId", "ad-session-id",
            reader),
        endingAvailId = endingAvailId ?: throw JsonExceptions.missingProperty("endingAvailId", "ending-avail-id",
            reader),
        startingAvailId = startingAvailId ?: throw JsonExceptions.missingProperty("startingAvailId",
            "starting-avail-id", reader),
        sessionMidRollIndex = sessionMidRollIndex ?: throw JsonExceptions.missingProperty("sessionMidRollIndex",
            "session-mid-roll-index", reader)
    )
  }

  /**
   * Emits all four keys in declaration order; a null value_ throws IllegalStateException through
   * checkNotNull.
   */
  override fun toJson(writer: JsonWriter, value_: ProgramRolloverRequest?) {
    checkNotNull(value_) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("ad-session-id")
    stringAdapter.toJson(writer, value_.adSessionId)
    writer.name("ending-avail-id")
    stringAdapter.toJson(writer, value_.endingAvailId)
    writer.name("starting-avail-id")
    stringAdapter.toJson(writer, value_.startingAvailId)
    writer.name("session-mid-roll-index")
    intAdapter.toJson(writer, value_.sessionMidRollIndex)
    writer.endObject()
  }
}
