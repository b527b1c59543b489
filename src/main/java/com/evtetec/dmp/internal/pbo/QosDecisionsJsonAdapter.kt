/*
 * Converts QosDecisions to and from a JSON object with the keys clientDecisions and
 * serverDecisions, passing each value to a nullable child adapter taken from Moshi at
 * construction. Both fields are optional, so an absent key or a JSON null gives null without
 * error, and unknown keys are skipped. Both keys are always written back.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QosDecisionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QosDecisions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientDecisions",
      "serverDecisions")

  private val nullableClientDecisionsAdapter: JsonAdapter<ClientDecisions?> =
      moshi.adapter<ClientDecisions?>(ClientDecisions::class.java, emptySet(), "clientDecisions")

  private val nullableServerDecisionsAdapter: JsonAdapter<ServerDecisions?> =
      moshi.adapter<ServerDecisions?>(ServerDecisions::class.java, emptySet(), "serverDecisions")

  /**
   * Capacity 34 matches the result length: 21 prefix characters, 12 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("QosDecisions").append(')') }

  override fun fromJson(reader: JsonReader): QosDecisions {
    var clientDecisions: ClientDecisions? = null
    var serverDecisions: ServerDecisions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value replaces the earlier one.
        0 -> clientDecisions = nullableClientDecisionsAdapter.fromJson(reader)
        1 -> serverDecisions = nullableServerDecisionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return QosDecisions(
        clientDecisions = clientDecisions,
        serverDecisions = serverDecisions)
  }

  /**
   * A null value_ is rejected here; callers wanting null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: QosDecisions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientDecisions")
    nullableClientDecisionsAdapter.toJson(writer, value_.clientDecisions)
    writer.name("serverDecisions")
    nullableServerDecisionsAdapter.toJson(writer, value_.serverDecisions)
    writer.endObject()
  }
}
