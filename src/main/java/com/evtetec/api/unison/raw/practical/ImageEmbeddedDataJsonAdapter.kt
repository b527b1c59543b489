/*
 * Reads and writes ImageEmbeddedData as a JSON object with a "type" string and a "data" ImageData.
 * fromJson matches each name against options by index and hands the value to the adapter built in
 * the constructor. It builds the object only after endObject, so key order in the input does not
 * matter. toJson writes both names in fixed order through the same adapters.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.ImageData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullErrors
import unnamed.emptySet

public class ImageEmbeddedDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageEmbeddedData>() {
  /**
   * selectName returns 0 for "type" and 1 for "data", which is the index order the when branches
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<ImageData> = moshi.adapter(ImageData::class.java,
      emptySet(), "data")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ImageEmbeddedData {
    var type: String? = null
    var data: ImageData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and an explicit JSON null throws
      // unexpectedNull. An absent name is caught after the loop by missingProperty, so
      // {"type":"x"} fails on data.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageEmbeddedData(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageEmbeddedData?) {
    if (value == null) {
      NullErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of "GeneratedJsonAdapter(ImageEmbeddedData)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ImageEmbeddedData").append(')')
    }
}
