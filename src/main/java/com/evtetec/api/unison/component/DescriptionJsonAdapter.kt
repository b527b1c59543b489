/*
 * Maps Description to and from a JSON object holding one optional plaintext string, the same shape
 * DekJsonAdapter handles for Dek.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("plaintext")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "plaintext")

    override fun fromJson(reader: JsonReader): Description {
        var plaintext: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null, a missing key and a string all yield a
                // valid Description.
                0 -> plaintext = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the input do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Description(
            plaintext = plaintext
        )
    }

    override fun toJson(writer: JsonWriter, value_: Description?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        // plaintext may be null; the writer's serializeNulls setting decides whether that key is
        // emitted at all.
        nullableStringAdapter.toJson(writer, value_.plaintext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Description)"
}
