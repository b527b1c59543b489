/*
 * Converts ProgressResponse to and from a JSON object with "progress" and "pageInfo" keys. The
 * list and the page info are handed to adapters looked up from the supplied Moshi, so each
 * Progress element is read and written by whatever adapter that Moshi resolves for Progress.
 * Reading requires progress to be present and non-null, while pageInfo may be missing or null.
 */
package com.evtetec.api.unison.raw.progress

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProgressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressResponse>() {
  /**
   * Index 0 is "progress" and index 1 is "pageInfo", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("progress", "pageInfo")

  private val listOfProgressAdapter: JsonAdapter<List<Progress>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Progress::class.java), emptySet(),
      "progress")

  private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  override fun fromJson(reader: JsonReader): ProgressResponse {
    var progress: List<Progress>? = null
    var pageInfo: PageInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for progress fails here at once, while a missing key is only detected after
        // the loop.
        0 -> progress = listOfProgressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
        1 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object has been fully consumed by this point, so a missing progress key is reported only
    // after every field has been read.
    return ProgressResponse(
        progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
        pageInfo = pageInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProgressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progress")
    listOfProgressAdapter.toJson(writer, value_.progress)
    writer.name("pageInfo")
    nullablePageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.endObject()
  }

  /**
   * Capacity 38 is the length of "GeneratedJsonAdapter(ProgressResponse)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProgressResponse").append(')')
    }
}
