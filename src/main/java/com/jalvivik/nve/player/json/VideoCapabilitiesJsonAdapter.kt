/*
 * Reads and writes VideoCapabilities as a JSON object with the keys hdr10, hdr10Plus and
 * dolby_vision. One CapabilityFlag adapter, taken from the given Moshi, handles all three values.
 * fromJson matches each name to its position in options, skips unknown keys, and leaves absent
 * keys null. toJson always writes all three keys in a fixed order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

internal class VideoCapabilitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoCapabilities>() {
    /**
     * The option indices 0, 1 and 2 must match the when branches in fromJson; reordering either
     * one swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hdr10", "hdr10Plus", "dolby_vision")

    /**
     * A single adapter serves all three fields because they share the nullable CapabilityFlag
     * type.
     */
    private val nullableCapabilityFlagAdapter: JsonAdapter<CapabilityFlag?> = moshi.adapter(
        CapabilityFlag::class.java,
        setOf(),
        "hdr10"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VideoCapabilities").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoCapabilities {
        var hdr10: CapabilityFlag? = null
        var hdr10Plus: CapabilityFlag? = null
        var dolbyVision: CapabilityFlag? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears more than once, the last value read wins.
                0 -> hdr10 = nullableCapabilityFlagAdapter.fromJson(reader)
                1 -> hdr10Plus = nullableCapabilityFlagAdapter.fromJson(reader)
                2 -> dolbyVision = nullableCapabilityFlagAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for unmatched names, so both the name and its value
                    // are consumed before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoCapabilities(
            hdr10 = hdr10,
            hdr10Plus = hdr10Plus,
            dolbyVision = dolbyVision
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoCapabilities?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            // If fail returns instead of throwing, nothing is written for this value.
            return
        }

        writer.beginObject()
        writer.name("hdr10")
        nullableCapabilityFlagAdapter.toJson(writer, value_.hdr10)
        writer.name("hdr10Plus")
        nullableCapabilityFlagAdapter.toJson(writer, value_.hdr10Plus)
        writer.name("dolby_vision")
        nullableCapabilityFlagAdapter.toJson(writer, value_.dolbyVision)
        writer.endObject()
    }
}
