/*
 * Maps an OverrideTitle to a JSON object with one optional "plaintext" string, and back. Reading
 * skips every other key and leaves plaintext null when the key is absent or its value is null.
 * Writing always emits that single name.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverrideTitleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OverrideTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "plaintext")

    override fun fromJson(reader: JsonReader): OverrideTitle {
        reader.beginObject()
        var plaintext: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plaintext = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any key except "plaintext" is skipped with its value, so
                    // {"plaintext":"A","x":1} reads as OverrideTitle("A").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverrideTitle(
                plaintext = plaintext
        )
    }

    override fun toJson(writer: JsonWriter, value_: OverrideTitle?) {
        // Null input throws here; wrap the adapter with nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plaintext)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OverrideTitle").append(')')
    }
}
