/*
 * Reads and writes AudioFragmentMetadata as a JSON object whose one required field, codec, goes
 * through Moshi's string adapter. fromJson collects codec while skipping other names and builds
 * the value only after the object closes.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioFragmentMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioFragmentMetadata>() {
  /**
   * Index 0 here is the codec branch in fromJson; any unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("codec")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codec")

  /**
   * Capacity 43 is exactly the length of the text built.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AudioFragmentMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): AudioFragmentMetadata {
    var codec: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> codec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codec", "codec",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null codec fails in the loop; a missing one fails here, after endObject.
    return AudioFragmentMetadata(
        codec = codec ?: throw Util.missingProperty("codec", "codec", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AudioFragmentMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("codec")
    stringAdapter.toJson(writer, value_.codec)
    writer.endObject()
  }
}
