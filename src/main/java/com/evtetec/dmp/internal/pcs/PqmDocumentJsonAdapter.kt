/*
 * Reads and writes a PqmDocument as a JSON object with one required integer key, pqmGroupID.
 * fromJson matches names through the options table, keeps the last value seen for pqmGroupID and
 * skips every other name; toJson writes that single key back.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class PqmDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<PqmDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pqmGroupID")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pqmGroupID")

  @Suppress("UNCHECKED_CAST", "MaxLineLength")
  override fun fromJson(reader: JsonReader): PqmDocument {
    // Starts as null so an absent key can be told apart from any integer, e.g. {} ends in the
    // missingProperty exception below while {"pqmGroupID":null} throws unexpectedNull instead.
    var pqmGroupID: Int? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pqmGroupID = intAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("pqmGroupID", "pqmGroupID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so it is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PqmDocument(
        pqmGroupID = pqmGroupID ?: throw JsonExceptions.missingProperty("pqmGroupID", "pqmGroupID",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PqmDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pqmGroupID")
    intAdapter.toJson(writer, value_.pqmGroupID)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PqmDocument").append(')') }
}
