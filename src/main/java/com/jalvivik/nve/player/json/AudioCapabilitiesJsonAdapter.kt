/*
 * Reads and writes AudioCapabilities as a JSON object keyed atmos, surround_sound and dts_x, with
 * one nullable CapabilityFlag adapter shared by all three fields. Reading matches names through a
 * prebuilt options table. Writing emits all three keys in a fixed order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class AudioCapabilitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AudioCapabilities>() {
  /**
   * selectName returns a name's index in this list, so the order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("atmos",
      "surround_sound", "dts_x")

  /**
   * The "atmos" argument is the field name Moshi reports if the lookup fails.
   */
  private val nullableCapabilityFlagAdapter: JsonAdapter<CapabilityFlag?> =
      moshi.adapter<CapabilityFlag?>(CapabilityFlag::class.java, emptySet(),
      "atmos")

  override fun toString(): String = "GeneratedJsonAdapter(AudioCapabilities)"

  override fun fromJson(reader: JsonReader): AudioCapabilities {
    var atmos: CapabilityFlag? = null
    var surroundSound: CapabilityFlag? = null
    var dtsX: CapabilityFlag? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          atmos = nullableCapabilityFlagAdapter.fromJson(reader)

        }

        1 -> {
          surroundSound = nullableCapabilityFlagAdapter.fromJson(reader)

        }

        2 -> {
          dtsX = nullableCapabilityFlagAdapter.fromJson(reader)

        }

        else -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, hence skipName first; this then drops the
          // value whatever its type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its field null.
    return AudioCapabilities(
        atmos = atmos,
        surroundSound = surroundSound,
        dtsX = dtsX,
    )
  }

  override fun toJson(writer: JsonWriter, value: AudioCapabilities?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("atmos")
    nullableCapabilityFlagAdapter.toJson(writer, value.atmos)
    writer.name("surround_sound")
    nullableCapabilityFlagAdapter.toJson(writer, value.surroundSound)
    writer.name("dts_x")
    nullableCapabilityFlagAdapter.toJson(writer, value.dtsX)
    writer.endObject()
  }
}
