/*
 * Reads and writes DmcVideoResponse as a JSON object whose one key, DmcVideos, holds the
 * RuntimeData handled by Moshi's RuntimeData adapter. Unknown keys are skipped, a later DmcVideos
 * replaces an earlier one, and a null or missing value throws.
 */
package com.jalnovo.sdk.internal.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class DmcVideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DmcVideoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DmcVideos")

  private val runtimeDataAdapter: JsonAdapter<DmcVideoResponse.RuntimeData> =
      moshi.adapter(DmcVideoResponse.RuntimeData::class.java, emptySet(), "dmcVideos")

  override fun fromJson(reader: JsonReader): DmcVideoResponse {
    var dmcVideos: DmcVideoResponse.RuntimeData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property dmcVideos and the JSON key DmcVideos, since the two
        // differ in case.
        0 -> dmcVideos = runtimeDataAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("dmcVideos", "DmcVideos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DmcVideoResponse(
        dmcVideos = dmcVideos ?: throw JsonExceptions.missingProperty("dmcVideos",
            "DmcVideos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DmcVideoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DmcVideos")
    runtimeDataAdapter.toJson(writer, value_.dmcVideos)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for the prefix, 16 for DmcVideoResponse and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DmcVideoResponse").append(')') }
}
