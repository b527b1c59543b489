/*
 * Maps WeatherHeroComponent to and from a JSON object with two known keys, "type" and "data". The
 * "data" value goes to the WeatherHero adapter obtained from Moshi. Both fields are required:
 * fromJson throws on a JSON null while reading and on a key that is still absent once the object
 * ends. Unrecognised keys are skipped. toJson writes type and then data.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class WeatherHeroComponentJsonAdapter (
  moshi: Moshi
) : JsonAdapter<WeatherHeroComponent>() {
  /**
   * Position 0 is type and position 1 is data, which must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val weatherHeroAdapter: JsonAdapter<WeatherHero> = moshi.adapter(WeatherHero::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): WeatherHeroComponent {
    reader.beginObject()
    var type: String? = null
    var data: WeatherHero? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)
        // A null value in "data" throws here instead of leaving data unset for the later missing
        // check.
        1 -> data = weatherHeroAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped after the name, or the next selectName would read it as a
          // key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before presence is checked, so a missing key is reported only after
    // every key has been consumed.
    reader.endObject()
    return WeatherHeroComponent(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WeatherHeroComponent?) {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    weatherHeroAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Returns "GeneratedJsonAdapter(WeatherHeroComponent)", a string of 42 characters that matches
   * the builder capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WeatherHeroComponent")
          .append(')')
    }
}
