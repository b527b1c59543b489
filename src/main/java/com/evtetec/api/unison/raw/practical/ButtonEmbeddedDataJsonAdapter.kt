/*
 * Converts ButtonEmbeddedData to and from a JSON object with required "type" and "data" keys,
 * reading data through the ButtonComponentModel adapter that Moshi supplies. Unknown keys are
 * skipped. A null value fails at once through JsonExceptions.unexpectedNull, and an absent key
 * fails after the object ends through missingProperty.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ButtonEmbeddedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonEmbeddedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<ButtonComponentModel> =
      moshi.adapter(ButtonComponentModel::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ButtonEmbeddedData? {
    var type: String? = null
    var data: ButtonComponentModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // Both a null and an absent data end in an exception, so a constructed
          // ButtonEmbeddedData never lacks its payload; a duplicate key keeps the last value.
          data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    return ButtonEmbeddedData(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ButtonEmbeddedData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 40 is exactly the length of the resulting "GeneratedJsonAdapter(ButtonEmbeddedData)":
   * 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ButtonEmbeddedData").append(')')
  }
}
