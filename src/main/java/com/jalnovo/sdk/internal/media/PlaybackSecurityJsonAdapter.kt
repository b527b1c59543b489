/*
 * Converts PlaybackSecurity to and from a JSON object with the single key drmEndpointKey, ignoring
 * any other keys while reading.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PlaybackSecurityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaybackSecurity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("drmEndpointKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drmEndpointKey")

  public override fun fromJson(reader: JsonReader): PlaybackSecurity {
    var drmEndpointKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws immediately; if the key repeats, the last string wins.
        0 -> drmEndpointKey = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("drmEndpointKey", "drmEndpointKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws via missingProperty, so an empty object is rejected even though
    // PlaybackSecurity has a no-argument constructor and PlaybackAttributes falls back to it when
    // its security key is absent.
    return PlaybackSecurity(
        drmEndpointKey = drmEndpointKey ?: throw missingProperty("drmEndpointKey", "drmEndpointKey",
            reader)
    )
  }

  /**
   * Throws on a null value; the output always holds exactly one name, drmEndpointKey.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaybackSecurity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drmEndpointKey")
    stringAdapter.toJson(writer, value_.drmEndpointKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PlaybackSecurity").append(')') }
}
