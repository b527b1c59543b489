/*
 * Reads and writes Dek as a JSON object with the single key plaintext, using a nullable String
 * adapter from Moshi, so plaintext is optional in both directions.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DekJsonAdapter(moshi: Moshi) : JsonAdapter<Dek>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("plaintext")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "plaintext")

    override fun fromJson(reader: JsonReader): Dek {
        var plaintext: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave plaintext null, and a repeated key
                // keeps the last value.
                0 -> plaintext = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Dek(
            plaintext = plaintext
        )
    }

    override fun toJson(writer: JsonWriter, value_: Dek?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        // A null plaintext is handed to the String adapter; the writer's serializeNulls setting
        // decides whether the key appears in the output.
        nullableStringAdapter.toJson(writer, value_.plaintext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Dek)"
}
