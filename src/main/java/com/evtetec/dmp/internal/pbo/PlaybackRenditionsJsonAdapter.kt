/*
 * Converts PlaybackRenditions to and from a JSON object with audio and subtitles arrays, handing
 * the elements to list adapters obtained from Moshi. Unlike the attributes adapter, fromJson
 * ignores the class defaults, so both keys must be present and non-null. toJson writes both keys
 * in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlaybackRenditionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackRenditions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("audio", "subtitles")

  private val listOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioRendition::class.java),
      emptySet(), "audio")

  private val listOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubtitleRendition::class.java),
      emptySet(), "subtitles")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaybackRenditions").append(')') }

  override fun fromJson(reader: JsonReader): PlaybackRenditions {
    // Null here means the key has not been seen yet; a repeated key overwrites the earlier list.
    var audio: List<AudioRendition>? = null
    var subtitles: List<SubtitleRendition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull, which is a different error from the
        // missingProperty raised later for an absent key.
        0 -> audio = listOfAudioRenditionAdapter.fromJson(reader) ?: throw unexpectedNull("audio",
            "audio", reader)
        1 -> subtitles = listOfSubtitleRenditionAdapter.fromJson(reader) ?: throw unexpectedNull("subtitles",
            "subtitles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"audio": []} parses the empty audio list but then throws missingProperty for
    // subtitles, even though the data class would default it to empty.
    return PlaybackRenditions(
        audio = audio ?: throw missingProperty("audio", "audio", reader),
        subtitles = subtitles ?: throw missingProperty("subtitles", "subtitles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackRenditions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both lists are always written, and an empty list is written as [].
    writer.beginObject()
    writer.name("audio")
    listOfAudioRenditionAdapter.toJson(writer, value_.audio)
    writer.name("subtitles")
    listOfSubtitleRenditionAdapter.toJson(writer, value_.subtitles)
    writer.endObject()
  }
}
