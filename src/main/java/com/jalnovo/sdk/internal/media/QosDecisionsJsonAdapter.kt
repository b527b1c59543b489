/*
 * Reads and writes QosDecisions as a JSON object with two keys, handing each value to a nested
 * adapter obtained from Moshi. Reading matches names by index against options, skips unknown keys
 * and leaves a missing field null. Writing emits both names in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QosDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<QosDecisions>() {
  /**
   * The order here fixes the when branches in fromJson: index 0 is clientDecisions and 1 is
   * serverDecisions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientDecisions", "serverDecisions")
  private val nullableClientDecisionsAdapter: JsonAdapter<ClientDecisions?> = moshi.adapter(ClientDecisions::class.java,
      emptySet(), "clientDecisions")

  private val nullableServerDecisionsAdapter: JsonAdapter<ServerDecisions?> = moshi.adapter(ServerDecisions::class.java,
      emptySet(), "serverDecisions")

  override fun fromJson(reader: JsonReader): QosDecisions {
    reader.beginObject();
    var clientDecisions: ClientDecisions? = null
    var serverDecisions: ServerDecisions? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped with its value, so extra fields do not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> clientDecisions = nullableClientDecisionsAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        1 -> serverDecisions = nullableServerDecisionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return QosDecisions(
        clientDecisions = clientDecisions,
        serverDecisions = serverDecisions
    )
  }

  override fun toJson(writer: JsonWriter, value: QosDecisions?) {
    // A null value is rejected here; callers that need null must use a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientDecisions")
    nullableClientDecisionsAdapter.toJson(writer, value.clientDecisions)
    writer.name("serverDecisions")
    nullableServerDecisionsAdapter.toJson(writer, value.serverDecisions)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(34)
      .append("GeneratedJsonAdapter(").append("QosDecisions").append(')')
      .toString()
}
