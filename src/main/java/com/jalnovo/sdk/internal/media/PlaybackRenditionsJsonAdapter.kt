/*
 * Reads and writes PlaybackRenditions as a JSON object with exactly two list-valued keys, each
 * handled by a Moshi list adapter for its element type. Unlike the attributes adapter, there are
 * no defaults here: both keys must be present and non-null, or reading throws.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PlaybackRenditionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackRenditions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("audio", "subtitles")

  /**
   * Element conversion is left to whatever adapter Moshi holds for AudioRendition; this adapter
   * only wraps it in a List type.
   */
  private val listOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioRendition::class.java),
      emptySet(), "audio")

  private val listOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubtitleRendition::class.java),
      emptySet(), "subtitles")

  public override fun fromJson(reader: JsonReader): PlaybackRenditions {
    var audio: List<AudioRendition>? = null
    var subtitles: List<SubtitleRendition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once through unexpectedNull; a repeated key keeps the last list
        // read.
        0 -> audio = listOfAudioRenditionAdapter.fromJson(reader) ?: throw
            unexpectedNull("audio", "audio", reader)
        1 -> subtitles = listOfSubtitleRenditionAdapter.fromJson(reader) ?: throw
            unexpectedNull("subtitles", "subtitles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and throws via missingProperty; the no-argument
    // constructor is not used here, so an empty object fails rather than producing empty lists.
    return PlaybackRenditions(
        audio = audio ?: throw missingProperty("audio", "audio", reader),
        subtitles = subtitles ?: throw missingProperty("subtitles", "subtitles", reader)
    )
  }

  /**
   * Writes audio before subtitles, both always present, matching the key order in options.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaybackRenditions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audio")
    listOfAudioRenditionAdapter.toJson(writer, value_.audio)
    writer.name("subtitles")
    listOfSubtitleRenditionAdapter.toJson(writer, value_.subtitles)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaybackRenditions").append(')') }
}
