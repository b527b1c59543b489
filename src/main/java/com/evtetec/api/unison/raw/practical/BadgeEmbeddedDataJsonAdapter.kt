/*
 * Converts BadgeEmbeddedData to and from a JSON object with "type" and "data" keys, both required.
 * fromJson collects values in any order and skips unknown keys. It fails through JsonExceptions
 * when a key holds JSON null or when a key never appears. toJson writes "type" then "data".
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class BadgeEmbeddedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeEmbeddedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): BadgeEmbeddedData? {
    var type: String? = null
    var data: Badge? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here, at the point it is read; a later duplicate "type" key
          // overwrites an earlier value.
          type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed, so a missing key is reported here rather
    // than when first noticed; for example {"type":"a"} fails on data.
    return BadgeEmbeddedData(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BadgeEmbeddedData?) {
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

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BadgeEmbeddedData").append(')')
  }
}
