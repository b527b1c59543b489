/*
 * Converts AdPodData to and from a JSON object with Moshi. fromJson walks the object's keys once,
 * matches each key to an index in the options table, and keeps each int in a nullable local. After
 * the object closes it builds AdPodData and throws if either key never appeared. toJson writes
 * both fields in a fixed order and rejects a null value.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.emptySet

class AdPodDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdPodData>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is plannedLength and 1 is
   * plannedSlotCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plannedLength", "plannedSlotCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "plannedLength")

  override fun fromJson(reader: JsonReader): AdPodData {
    var plannedLength: Int? = null
    var plannedSlotCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, apart from a missing key, which is caught only
        // after endObject.
        0 -> plannedLength = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("plannedLength",
            "plannedLength", reader)
        1 -> plannedSlotCount = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("plannedSlotCount",
            "plannedSlotCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdPodData(
        plannedLength = plannedLength ?: throw JsonExceptions.missingProperty("plannedLength", "plannedLength",
            reader),
        plannedSlotCount = plannedSlotCount ?: throw JsonExceptions.missingProperty("plannedSlotCount",
            "plannedSlotCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdPodData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plannedLength")
    intAdapter.toJson(writer, value.plannedLength)
    writer.name("plannedSlotCount")
    intAdapter.toJson(writer, value.plannedSlotCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AdPodData").append(')') }
}
