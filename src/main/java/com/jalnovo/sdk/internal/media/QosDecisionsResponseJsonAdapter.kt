/*
 * Converts QosDecisionsResponse to and from a JSON object whose complete and slide values are each
 * a nested QosDecisions. One QosDecisions adapter serves both keys. fromJson skips unknown names,
 * lets a repeated key overwrite the earlier value and leaves an absent key null.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QosDecisionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QosDecisionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("complete", "slide")
  /**
   * This adapter is created with the complete name but is reused for slide too, since both fields
   * share the type.
   */
  private val nullableQosDecisionsAdapter: JsonAdapter<QosDecisions?> = moshi.adapter(QosDecisions::class.java,
      emptySet(), "complete")

  override fun fromJson(reader: JsonReader): QosDecisionsResponse {
    reader.beginObject();
    var complete: QosDecisions? = null
    var slide: QosDecisions? = null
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
        slide = slide
    )
  }

  override fun toJson(writer: JsonWriter, value: QosDecisionsResponse?) {
    // A null response must go through a nullSafe wrapper rather than being passed here.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complete")
    nullableQosDecisionsAdapter.toJson(writer, value.complete)
    writer.name("slide")
    nullableQosDecisionsAdapter.toJson(writer, value.slide)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(42)
      .append("GeneratedJsonAdapter(").append("QosDecisionsResponse")
      .append(')').toString()
}
