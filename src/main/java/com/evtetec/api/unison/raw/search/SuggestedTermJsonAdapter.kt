/*
 * Reads and writes SuggestedTerm as a JSON object with "label" and "term", both handled by one
 * nullable String adapter. Neither field has a default, so fromJson needs no bit mask and no
 * reflective constructor.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class SuggestedTermJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestedTerm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "term")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(SuggestedTerm)"

    override fun fromJson(reader: JsonReader): SuggestedTerm {
        var label: String? = null
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped, name first because selectName leaves it unread. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                }

                1 -> {
                    term = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Missing keys stay null, so {} gives SuggestedTerm(null, null).
        return SuggestedTerm(label, term)
    }

    override fun toJson(
        writer: JsonWriter,
        value: SuggestedTerm?,
    ) {
        if (value == null) {
            // A null value goes to NullChecks.fail; the return stops an object being written if
            // that call returns.
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("term")
        stringAdapter.toJson(writer, value.term)
        writer.endObject()
    }
}
