/*
 * Converts an EnvelopeBatch to and from a JSON object with the keys accessToken, client and
 * events. The Moshi adapter for each field is built once in the constructor. Reading matches each
 * key against a prebuilt options table by index and skips unknown keys. It throws if client or
 * events is null or absent, while accessToken may be null or missing. Writing emits all three keys
 * in a fixed order, including a null accessToken.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class EnvelopeBatchJsonAdapter(moshi: Moshi) : JsonAdapter<EnvelopeBatch>() {
  /**
   * The index of each name here must match the branches in fromJson: 0 is accessToken, 1 is
   * client, 2 is events.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "accessToken",
      "client",
      "events")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val fedContextAdapter: JsonAdapter<FedContext> = moshi.adapter(FedContext::class.java,
      emptySet(), "client")

  private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MessageEnvelope::class.java),
      emptySet(), "events")

  @Suppress("JoinDeclarationAndAssignment")
  override fun fromJson(reader: JsonReader): EnvelopeBatch {
    var accessToken: String? = null
    var client: FedContext? = null
    var events: List<MessageEnvelope>? = null
    reader.beginObject()
    // A key that appears twice keeps its last value, because each branch overwrites its local
    // variable.
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so a key such as "extra" falls into the
      // skip branch and leaves the result unchanged.
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        1 -> client = fedContextAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("client", "client", reader)
        2 -> events = listOfMessageEnvelopeAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null checks here handle keys that never appeared; the checks inside the loop handle keys
    // that appeared with an explicit JSON null.
    return EnvelopeBatch(
        accessToken = accessToken,
        client = client ?: throw JsonExceptions.missingProperty("client", "client", reader),
        events = events ?: throw JsonExceptions.missingProperty("events", "events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvelopeBatch?) {
    // A null batch cannot be written directly; writing null requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("client")
    fedContextAdapter.toJson(writer, value_.client)
    writer.name("events")
    listOfMessageEnvelopeAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"EnvelopeBatch"})"
}
