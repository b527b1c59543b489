/*
 * Converts AdPodPlacement to and from a JSON object with Moshi, using an int adapter that accepts
 * null and a PodPosition adapter. fromJson reads the keys in any order and skips unknown ones.
 * After the object ends it builds the placement, and only podPosition must be present and
 * non-null. toJson always writes both names and passes a null midrollIndex to the int adapter
 * instead of leaving the key out.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.emptySet

class AdPodPlacementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdPodPlacement>() {
  /**
   * Index 0 is midrollIndex and index 1 is podPosition, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("midrollIndex", "podPosition")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "midrollIndex")

  private val podPositionAdapter: JsonAdapter<PodPosition> = moshi.adapter(PodPosition::class.java,
      emptySet(), "podPosition")

  override fun fromJson(reader: JsonReader): AdPodPlacement {
    var midrollIndex: Int? = null
    var podPosition: PodPosition? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null and a missing key both leave midrollIndex
        // null, and the two cases cannot be told apart afterwards.
        0 -> midrollIndex = nullableIntAdapter.fromJson(reader)
        // A null podPosition is rejected at once, while a missing key is reported only after
        // endObject.
        1 -> podPosition = podPositionAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("podPosition",
            "podPosition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdPodPlacement(
        midrollIndex = midrollIndex,
        podPosition = podPosition ?: throw JsonExceptions.missingProperty("podPosition", "podPosition", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdPodPlacement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("midrollIndex")
    nullableIntAdapter.toJson(writer, value.midrollIndex)
    writer.name("podPosition")
    podPositionAdapter.toJson(writer, value.podPosition)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdPodPlacement").append(')') }
}
