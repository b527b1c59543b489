/*
 * Converts Dates to and from JSON, using one shared string adapter for the three optional fields
 * and a separate one for the required format. fromJson accepts keys in any order and leaves an
 * optional field null when it is absent or null. Only a missing or null format makes it reject the
 * object.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DatesJsonAdapter(moshi: Moshi) : JsonAdapter<Dates>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("startDate", "endDate", "semantics", "format")

    /**
     * This adapter serves startDate, endDate and semantics, and any null it returns is stored
     * unchanged.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "startDate")

    private val formatAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "format")

    override fun fromJson(reader: JsonReader): Dates {
        var startDate: String? = null
        var endDate: String? = null
        var semantics: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = stringAdapter.fromJson(reader)
                1 -> endDate = stringAdapter.fromJson(reader)
                2 -> semantics = stringAdapter.fromJson(reader)
                // format is the only checked field: an explicit null throws here and an absent one
                // throws after endObject. For example, {"format":"f"} gives Dates(null, null,
                // null, "f").
                3 -> format = formatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("format", "format", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Dates(
            startDate = startDate,
            endDate = endDate,
            semantics = semantics,
            format = format ?: throw Util.missingProperty("format", "format", reader)
        )
    }

    /**
     * All four names are written, and null optional values follow the writer's own null handling.
     */
    override fun toJson(writer: JsonWriter, value_: Dates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("semantics")
        stringAdapter.toJson(writer, value_.semantics)
        writer.name("format")
        formatAdapter.toJson(writer, value_.format)
        writer.endObject()
    }

    /**
     * The capacity 27 is 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Dates").append(')') }
}
