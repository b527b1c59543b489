/*
 * Converts Origin to and from a JSON object with the keys "name" and "logo", both read and written
 * through one nullable String adapter. Absent keys, explicit nulls and unknown keys never fail a
 * read, so any JSON object yields an Origin.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OriginJsonAdapter(moshi: Moshi) : JsonAdapter<Origin>() {

    /**
     * selectName returns 0 for name and 1 for logo, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "logo")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Origin {
        var name: String? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> logo = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped, name and value together, so parsing resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field stays null when its key is missing; for example, {"logo":"x"} gives Origin(null,
        // "x").
        return Origin(name, logo)
    }

    override fun toJson(writer: JsonWriter, value_: Origin?) {
        // A null Origin throws instead of writing JSON null; wrap the adapter in nullSafe() for
        // that.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Origin")
            append(')')
        }
    }
}
