/*
 * Converts Empty to and from a JSON object whose only key, title, is required and must be a
 * non-null string; other keys are skipped when reading.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class EmptyJsonAdapter(moshi: Moshi) : JsonAdapter<Empty>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): Empty {
        // If the key repeats, this holds the last title seen.
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null title throws unexpectedNull here, which keeps null apart from an
                // absent key, reported by missingProperty after the loop.
                0 ->
                    title =
                        nullableStringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("title", "title",
        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"x","extra":1} yields Empty(title = "x"), while {} throws
        // missingProperty for title.
        return Empty(
            title = title ?: throw JsonExceptions.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Empty?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Empty)"
}
