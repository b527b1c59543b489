/*
 * Converts WeatherLocation to and from a JSON object with keys name and zipcode. Because no field
 * has a default, fromJson needs no mask or reflective constructor and calls the constructor
 * directly once both keys have been seen.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeatherLocationJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "zipcode")

    /**
     * One String adapter serves both name and zipcode.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): WeatherLocation {
        reader.beginObject()

        var name: String? = null
        var zipcode: String? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws unexpectedNull at once; a repeated key keeps
                // the last value.
                0 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    zipcode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
                }
            }
        }

        reader.endObject()

        // name is checked before zipcode, so when both are missing the error reports name.
        return WeatherLocation(name ?: throw Util.missingProperty("name", "name", reader),
                zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader)
                )
    }

    /**
     * Writes name and then zipcode; a null object throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WeatherLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        
        writer.name("zipcode")
        stringAdapter.toJson(writer, value.zipcode)
        
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeatherLocation)"
    }
}
