/*
 * Reads and writes WeatherHeroNative as a JSON object whose id, url and ratio are required
 * strings, all handled by one String adapter. fromJson collects the keys in any order and skips
 * unknown ones. It throws on a JSON null while reading, and on any key still missing after
 * endObject. toJson always writes id, url and ratio in that order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class WeatherHeroNativeJsonAdapter (
    moshi: Moshi
) : JsonAdapter<WeatherHeroNative>() {
    /**
     * Indexes 0, 1 and 2 match the id, url and ratio branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "ratio")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WeatherHeroNative {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        var ratio: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
                // ratio is read as a string, the same as id and url, and a null value fails
                // immediately.
                2 -> ratio = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("ratio", "ratio", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","ratio":"r"} reaches this point and throws because url is missing.
        return WeatherHeroNative(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            url = url ?: throw JsonExceptions.missingProperty("url", "url", reader),
            ratio = ratio ?: throw JsonExceptions.missingProperty("ratio", "ratio", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherHeroNative?) {
        // A null WeatherHeroNative throws instead of being written as JSON null.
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

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WeatherHeroNative").append(')')
    }
}
