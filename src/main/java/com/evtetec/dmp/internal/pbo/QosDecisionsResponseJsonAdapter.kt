/*
 * Converts QosDecisionsResponse to and from a JSON object with the keys complete and slide. Both
 * keys hold QosDecisions and may be null or absent, and unknown keys are skipped on read. Both
 * keys are always written, in that order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QosDecisionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QosDecisionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("complete", "slide")

  /**
   * One adapter serves both keys because both hold QosDecisions; "complete" is only the label
   * passed to Moshi.
   */
  private val nullableQosDecisionsAdapter: JsonAdapter<QosDecisions?> =
      moshi.adapter<QosDecisions?>(QosDecisions::class.java, emptySet(), "complete")

  /**
   * Capacity 42 is 21 prefix characters, 20 for the type name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QosDecisionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): QosDecisionsResponse {
    var complete: QosDecisions? = null
    var slide: QosDecisions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> complete = nullableQosDecisionsAdapter.fromJson(reader)
        1 -> slide = nullableQosDecisionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return QosDecisionsResponse(
        complete = complete,
        slide = slide)
  }

  override fun toJson(writer: JsonWriter, value_: QosDecisionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complete")
    nullableQosDecisionsAdapter.toJson(writer, value_.complete)
    writer.name("slide")
    nullableQosDecisionsAdapter.toJson(writer, value_.slide)
    writer.endObject()
  }
}
