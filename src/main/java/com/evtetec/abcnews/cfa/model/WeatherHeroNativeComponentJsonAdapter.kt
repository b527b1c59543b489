/*
 * Maps WeatherHeroNativeComponent to and from a JSON object with the keys "type" and "data".
 * "type" uses a String adapter, and "data" uses the WeatherHeroNative adapter obtained from Moshi.
 * fromJson reads the keys in any order and skips unknown ones. It throws when either value is JSON
 * null or when either key is still missing after the object closes. toJson writes type and then
 * data.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class WeatherHeroNativeComponentJsonAdapter (
    moshi: Moshi
) : JsonAdapter<WeatherHeroNativeComponent>() {
    /**
     * Position 0 is type and position 1 is data, which must stay aligned with the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val weatherHeroNativeAdapter: JsonAdapter<WeatherHeroNative> = moshi.adapter(WeatherHeroNative::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): WeatherHeroNativeComponent {
        reader.beginObject()
        var type: String? = null
        var data: WeatherHeroNative? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
                    reader)
                // A null "data" value throws here, so data is either unset or non-null when the
                // loop ends.
                1 -> data = weatherHeroNativeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader stays aligned for the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after endObject, so keys that appear in any order are all
        // collected first.
        reader.endObject()
        return WeatherHeroNativeComponent(
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherHeroNativeComponent?) {
        // A null component throws rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        weatherHeroNativeAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(WeatherHeroNativeComponent)", 48 characters, which matches the
     * builder capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("WeatherHeroNativeComponent")
            .append(')')
    }
}
