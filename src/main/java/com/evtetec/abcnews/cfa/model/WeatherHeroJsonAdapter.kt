/*
 * Reads and writes WeatherHero as a JSON object whose id, url and ratio are all required strings,
 * handled by one shared String adapter. fromJson accepts the keys in any order and skips unknown
 * ones. It throws on a null value while reading, and on any of the three keys still missing after
 * the object closes. toJson writes id, url and ratio in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class WeatherHeroJsonAdapter (
  moshi: Moshi
) : JsonAdapter<WeatherHero>() {
  /**
   * Indexes 0, 1 and 2 map to the id, url and ratio branches below, so the order must stay
   * aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "ratio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): WeatherHero {
    reader.beginObject()
    var id: String? = null
    var url: String? = null
    var ratio: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
        // ratio is read as a string like the other two fields, and a JSON null here throws.
        2 -> ratio = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("ratio", "ratio", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader on the next key after an unknown name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","url":"b"} finishes the loop, then throws here because ratio is missing.
    return WeatherHero(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        url = url ?: throw JsonExceptions.missingProperty("url", "url", reader),
        ratio = ratio ?: throw JsonExceptions.missingProperty("ratio", "ratio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WeatherHero?) {
    // A null WeatherHero throws instead of being written as null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value.ratio)
    writer.endObject()
  }

  /**
   * Returns "GeneratedJsonAdapter(WeatherHero)", which is 33 characters and matches the builder
   * capacity.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WeatherHero").append(')')
    }
}
