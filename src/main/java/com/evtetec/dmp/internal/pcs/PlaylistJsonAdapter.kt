/*
 * Reads and writes Playlist as a JSON object with two optional SlideDuration properties, both
 * handled by one nullable adapter obtained from Moshi. Because both properties may be null and
 * neither has a default, reading tracks no mask and always calls the constructor directly.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.media.SlideDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlaylistJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Playlist>() {
  /**
   * selectName returns a name's index in this list, and fromJson's branches match those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxSlideDuration",
      "maxSlideDurationMultiView")

  private val nullableSlideDurationAdapter: JsonAdapter<SlideDuration?> =
      moshi.adapter(SlideDuration::class.java, emptySet(), "maxSlideDuration")

  override fun fromJson(reader: JsonReader): Playlist {
    reader.beginObject()
    var maxSlideDuration: SlideDuration? = null
    var maxSlideDurationMultiView: SlideDuration? = null
    // Names outside options are skipped; a property missing from the JSON and one given as null
    // both end as null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
        }
        1 -> {
          maxSlideDurationMultiView = nullableSlideDurationAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return Playlist(
        maxSlideDuration = maxSlideDuration,
        maxSlideDurationMultiView = maxSlideDurationMultiView
    )
  }

  override fun toJson(writer: JsonWriter, value: Playlist?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, nulls included, so the writer's serializeNulls setting
    // decides whether a null appears.
    writer.beginObject()
    writer.name("maxSlideDuration")
    nullableSlideDurationAdapter.toJson(writer, value.maxSlideDuration)
    writer.name("maxSlideDurationMultiView")
    nullableSlideDurationAdapter.toJson(writer, value.maxSlideDurationMultiView)
    writer.endObject()
  }

  override fun toString(): String {
    // 30 is the exact length: 21 for the prefix, 8 for Playlist and 1 for the closing parenthesis.
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("Playlist").append(')')
    }
  }
}
