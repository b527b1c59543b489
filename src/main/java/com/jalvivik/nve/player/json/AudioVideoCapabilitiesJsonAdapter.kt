/*
 * Moshi adapter for AudioVideoCapabilities that reads the "video" and "audio" keys through nested
 * adapters obtained from Moshi. Both properties are nullable and have no defaults, so a missing
 * key leaves that section null. Because of this, no mask or reflection is needed.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullValueErrors

internal class AudioVideoCapabilitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioVideoCapabilities>() {

  private val options: JsonReader.Options = JsonReader.Options.of("video", "audio")

  private val nullableVideoCapabilitiesAdapter: JsonAdapter<VideoCapabilities?> =
      moshi.adapter(VideoCapabilities::class.java, emptySet(), "video")

  private val nullableAudioCapabilitiesAdapter: JsonAdapter<AudioCapabilities?> =
      moshi.adapter(AudioCapabilities::class.java, emptySet(), "audio")

  override fun fromJson(reader: JsonReader): AudioVideoCapabilities {
    var video: VideoCapabilities? = null
    var audio: AudioCapabilities? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // The nested adapter's result is stored as is, and a repeated key overwrites the earlier
          // value.
          0 -> video = nullableVideoCapabilitiesAdapter.fromJson(reader)
          1 -> audio = nullableAudioCapabilitiesAdapter.fromJson(reader)
        -1 -> {
          // Any other key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudioVideoCapabilities(
        video = video,
        audio = audio
    )
  }

  override fun toJson(writer: JsonWriter, value: AudioVideoCapabilities?) {
    if (value == null) {
      NullValueErrors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("video")
    // Both keys are always written, even when a section is null, which leaves null handling to the
    // nested adapter.
    nullableVideoCapabilitiesAdapter.toJson(writer, value.video)
    writer.name("audio")
    nullableAudioCapabilitiesAdapter.toJson(writer, value.audio)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AudioVideoCapabilities").append(')')
  }
}
