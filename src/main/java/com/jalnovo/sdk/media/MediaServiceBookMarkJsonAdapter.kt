/*
 * Converts a MediaServiceBookMark to and from a JSON object with Moshi. Keys are matched by index
 * against a prebuilt options table, and each value is handed to the Moshi adapter for its type.
 * Reading needs both keys present and non-null, and it skips unknown keys. Writing emits both
 * fields in a fixed order and rejects a null bookmark.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MediaServiceBookMarkJsonAdapter(moshi: Moshi) : JsonAdapter<MediaServiceBookMark>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "playhead")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "playhead")

  public override fun fromJson(reader: JsonReader): MediaServiceBookMark {
    var contentId: String? = null
    var playhead: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for contentId, 1 for playhead, and -1 for
      // any other key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> contentId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentId", "contentId", reader)
        1 -> playhead = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playhead", "playhead",
            reader)
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, and a missing key throws only after the whole object
    // has been read.
    return MediaServiceBookMark(
        contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
        playhead = playhead ?: throw Util.missingProperty("playhead", "playhead", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MediaServiceBookMark?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    stringAdapter.toJson(writer, value_.contentId)
    writer.name("playhead")
    longAdapter.toJson(writer, value_.playhead)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MediaServiceBookMark").append(')')
    }
}
