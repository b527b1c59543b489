/*
 * Reads and writes a PlaybackSecurity as a JSON object with one required string property,
 * drmEndpointKey, using a string adapter taken from the supplied Moshi instance. fromJson keeps
 * the value in a local variable while it scans the object. It builds the result only after
 * endObject, so an absent key is reported only once the whole object has been read.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class PlaybackSecurityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackSecurity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("drmEndpointKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drmEndpointKey")

  override fun fromJson(reader: JsonReader): PlaybackSecurity {
    var drmEndpointKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, unlike an absent key, and if the key appears twice the
        // last value wins.
        0 -> drmEndpointKey = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("drmEndpointKey", "drmEndpointKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaybackSecurity(
        drmEndpointKey = drmEndpointKey ?: throw
            JsonExceptions.missingProperty("drmEndpointKey", "drmEndpointKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackSecurity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drmEndpointKey")
    stringAdapter.toJson(writer, value_.drmEndpointKey)
    writer.endObject()
  }

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(PlaybackSecurity)", which is 21 + 16 + 1
   * characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlaybackSecurity").append(')') }
}
