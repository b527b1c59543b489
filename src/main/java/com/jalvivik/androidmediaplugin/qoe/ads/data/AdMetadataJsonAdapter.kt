/*
 * Converts AdMetadata to and from JSON, delegating each nested object to the Moshi adapter for its
 * type and the playhead position to an int adapter. fromJson reads the keys in any order into
 * nullable locals, then builds AdMetadata once the object is closed. toJson writes the four keys
 * in declaration order. The nested adapters are resolved from the Moshi instance when this adapter
 * is constructed, so Moshi must be able to supply adapters for those types by then.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class AdMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdMetadata>() {
  /**
   * Index order must stay aligned with branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adPodPlacement",
      "adPodData",
      "adSlotData",
      "adPlayheadPosition")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java,
      emptySet(), "adPodData")

  private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java,
      emptySet(), "adSlotData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "adPlayheadPosition")

  /**
   * 32 is the exact length of the appended text.
   */
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(AdMetadata)")
  }


  public override fun fromJson(reader: JsonReader): AdMetadata {
        var adPodPlacement: AdPodPlacement? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adPlayheadPosition: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each nested value is parsed fully by its own adapter before the loop asks for the next
      // key; a null value throws unexpectedNull, and a repeated key keeps the last value.
      when (reader.selectName(options)) {
        0 -> {
          adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
        }
        1 -> {
          adPodData = adPodDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPodData", "adPodData", reader)
        }
        2 -> {
          adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adSlotData", "adSlotData", reader)
        }
        3 -> {
          adPlayheadPosition = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPlayheadPosition", "adPlayheadPosition", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is skipped whole, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so if adPodData and adSlotData are both absent, the
    // exception names adPodData.
    return AdMetadata(
        adPodPlacement = adPodPlacement ?: throw JsonExceptions.missingProperty("adPodPlacement", "adPodPlacement", reader),
        adPodData = adPodData ?: throw JsonExceptions.missingProperty("adPodData", "adPodData", reader),
        adSlotData = adSlotData ?: throw JsonExceptions.missingProperty("adSlotData", "adSlotData", reader),
        adPlayheadPosition = adPlayheadPosition ?: throw JsonExceptions.missingProperty("adPlayheadPosition",
            "adPlayheadPosition", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdMetadata?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adPodPlacement")
    adPodPlacementAdapter.toJson(writer, value.adPodPlacement)
    writer.name("adPodData")
    adPodDataAdapter.toJson(writer, value.adPodData)
    writer.name("adSlotData")
    adSlotDataAdapter.toJson(writer, value.adSlotData)
    writer.name("adPlayheadPosition")
    intAdapter.toJson(writer, value.adPlayheadPosition)
    writer.endObject()
  }
}
