/*
 * Converts AdSlotData to and from a JSON object with three required properties. fromJson reads the
 * names in any order and sends each value to the string or int adapter. It builds the object only
 * after the closing brace. toJson writes the same three names in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class AdSlotDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdSlotData>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that the when branches in fromJson
   * switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adMediaId", "plannedLength",
      "slotNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adMediaId")

  /**
   * One int adapter serves both plannedLength and slotNumber.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "plannedLength")

  @Suppress("COMPATIBILITY_INVALID_NULLABLE_TYPE_IN_OVERRIDE")
  override fun fromJson(reader: JsonReader): AdSlotData {
    var adMediaId: String? = null
    var plannedLength: Int? = null
    var slotNumber: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not listed, so extra properties are skipped instead of
      // failing. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adMediaId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adMediaId",
              "adMediaId", reader)
        }
        1 -> {
          plannedLength = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("plannedLength",
              "plannedLength", reader)
        }
        2 -> {
          slotNumber = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("slotNumber",
              "slotNumber", reader)
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject. For example, {"adMediaId":"x","plannedLength":30}
    // throws missingProperty for slotNumber instead of returning a partial value.
    return AdSlotData(
        adMediaId = adMediaId ?: throw JsonExceptions.missingProperty("adMediaId", "adMediaId", reader),
        plannedLength = plannedLength ?: throw JsonExceptions.missingProperty("plannedLength", "plannedLength",
            reader),
        slotNumber = slotNumber ?: throw JsonExceptions.missingProperty("slotNumber", "slotNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdSlotData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adMediaId")
    stringAdapter.toJson(writer, value_.adMediaId)
    writer.name("plannedLength")
    intAdapter.toJson(writer, value_.plannedLength)
    writer.name("slotNumber")
    intAdapter.toJson(writer, value_.slotNumber)
    writer.endObject()
  }

  /**
   * The capacity 32 equals the result's length: 21 prefix characters, 10 for AdSlotData and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdSlotData").append(')') }
}
