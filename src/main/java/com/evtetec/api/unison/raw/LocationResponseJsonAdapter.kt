/*
 * Converts LocationResponse objects to and from JSON objects in which all four string keys are
 * required. fromJson collects values in any key order and rejects an explicit null as soon as it
 * is read. It checks for absent keys only after the object closes. toJson writes the four keys in
 * declaration order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {

    private val options = JsonReader.Options.of("city", "stateAbbrev", "stateFull", "zipcode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "city")

    override fun fromJson(reader: JsonReader): LocationResponse {
        var city: String? = null
        var stateAbbrev: String? = null
        var stateFull: String? = null
        var zipcode: String? = null

        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure here stops parsing mid-object, so later keys are never read. A
                // duplicate key repeated with null, as in {"city":"A","city":null}, also fails
                // here.
                0 -> city = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("city",
                        "city", reader)
                1 -> stateAbbrev = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("stateAbbrev",
                        "stateAbbrev", reader)
                2 -> stateFull = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("stateFull",
                        "stateFull", reader)
                3 -> zipcode = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("zipcode",
                        "zipcode", reader)
                -1 -> {
                    // Unrecognized keys and their values are skipped, so extra fields in the input
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments are evaluated in the order written, so the first absent key in this list
        // is the one reported. For input {"city":"X"}, the error names stateAbbrev, not stateFull
        // or zipcode.
        return LocationResponse(
                city = city ?: throw JsonExceptions.missingProperty("city", "city", reader),
                stateAbbrev = stateAbbrev ?: throw JsonExceptions.missingProperty("stateAbbrev",
                        "stateAbbrev", reader),
                stateFull = stateFull ?: throw JsonExceptions.missingProperty("stateFull", "stateFull", reader),
                zipcode = zipcode ?: throw JsonExceptions.missingProperty("zipcode", "zipcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("stateAbbrev")
        stringAdapter.toJson(writer, value_.stateAbbrev)
        writer.name("stateFull")
        stringAdapter.toJson(writer, value_.stateFull)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: 21 prefix characters, 16 for LocationResponse and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LocationResponse").append(')')
    }

}
