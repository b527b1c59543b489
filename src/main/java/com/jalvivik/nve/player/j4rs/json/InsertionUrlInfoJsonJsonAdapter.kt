/*
 * Reads and writes InsertionUrlInfoJson as a flat JSON object with the keys "base" and
 * "query_params". fromJson walks the object's names, matches each against the options table and
 * fills local variables that start as null. toJson writes both keys in a fixed order and emits
 * JSON null for a null field. One shared nullable String adapter handles both values.
 */
package com.jalvivik.nve.player.j4rs.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InsertionUrlInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InsertionUrlInfoJson>() {

    /**
     * The index order matters: selectName returns 0 for "base" and 1 for "query_params", which
     * matches the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("base", "query_params")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "base")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(InsertionUrlInfoJson)") }

    override fun fromJson(reader: JsonReader): InsertionUrlInfoJson {
        var base: String? = null
        var queryParams: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> base = nullableStringAdapter.fromJson(reader)
                1 -> queryParams = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InsertionUrlInfoJson(
                base = base,
                queryParams = queryParams
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsertionUrlInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableStringAdapter.toJson(writer, value_.base)
        writer.name("query_params")
        nullableStringAdapter.toJson(writer, value_.queryParams)
        writer.endObject()
    }
}
