/*
 * Reads and writes AdMetadata as a JSON object whose three nested fields are themselves handled by
 * adapters Moshi supplies at construction. fromJson walks the object once and passes each
 * recognised value to its adapter, which consumes the nested object or value from the same reader.
 * Unknown keys are skipped. Only after endObject are all four fields required to be present.
 * toJson writes the same four names in declaration order and delegates each value back to the
 * matching adapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class AdMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdMetadata>() {
    /**
     * The index order here (0 playhead, 1 pod data, 2 placement, 3 slot data) must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adPlayheadPosition", "adPodData", "adPodPlacement", "adSlotData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "adPlayheadPosition")

    /**
     * The nested adapters are resolved once here and reused for every call, so each read or write
     * does no further lookup.
     */
    private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    override fun fromJson(reader: JsonReader): AdMetadata {
        var adPlayheadPosition: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSlotData: AdSlotData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The playhead is read as an Int, so a JSON number must fit that type; a null
                // value throws unexpectedNull rather than defaulting to 0.
                0 -> adPlayheadPosition = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPlayheadPosition", "adPlayheadPosition",
                        reader)
                1 -> adPodData = adPodDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPodData", "adPodData", reader)
                2 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPodPlacement", "adPodPlacement",
                        reader)
                3 -> adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adSlotData", "adSlotData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the four keys never appeared, the missingProperty for the first absent field
        // in this order is thrown and no object is built.
        return AdMetadata(
                adPlayheadPosition = adPlayheadPosition ?: throw JsonExceptions.missingProperty("adPlayheadPosition", "adPlayheadPosition", reader),
                adPodData = adPodData ?: throw JsonExceptions.missingProperty("adPodData", "adPodData", reader),
                adPodPlacement = adPodPlacement ?: throw JsonExceptions.missingProperty("adPodPlacement", "adPodPlacement", reader),
                adSlotData = adSlotData ?: throw JsonExceptions.missingProperty("adSlotData", "adSlotData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each nested value is written as a complete JSON value inside this one object.
        writer.beginObject()
        writer.name("adPlayheadPosition")
        intAdapter.toJson(writer, value_.adPlayheadPosition)
        writer.name("adPodData")
        adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.endObject()
    }

    /**
     * 32 = 21 for "GeneratedJsonAdapter(" + 10 for "AdMetadata" + 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AdMetadata").append(')')
    }
}
