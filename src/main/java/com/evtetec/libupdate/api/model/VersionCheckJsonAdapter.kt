/*
 * Converts VersionCheck to and from a JSON object with three required string keys: "mandatory",
 * "suggested" and "storeURL". One shared String adapter reads each value. A key that is present
 * but null fails at once with unexpectedNull. A key that never appears fails after the object
 * closes with missingProperty. Unknown keys are skipped, so extra fields from the server do not
 * break parsing.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

public class VersionCheckJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VersionCheck>() {
    /**
     * The order of these names fixes the indexes that selectName returns: 0 is mandatory, 1 is
     * suggested and 2 is storeURL. Reordering them without changing the when branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mandatory", "suggested",
        "storeURL")

    /**
     * One String adapter serves all three fields, because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "mandatory")

    public override fun fromJson(reader: JsonReader): VersionCheck {
        var mandatory: String? = null
        var suggested: String? = null
        var storeURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    mandatory = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("mandatory", "mandatory", reader)
                }
                1 -> {
                    suggested = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("suggested", "suggested", reader)
                }
                2 -> {
                    storeURL = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("storeURL", "storeURL", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unknown name, skip it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field must have been seen. For example, {"mandatory":"2.0","suggested":"2.1"}
        // passes the first two checks and then throws missingProperty for storeURL.
        return VersionCheck(
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory",
                reader),
            suggested = suggested ?: throw Util.missingProperty("suggested", "suggested",
                reader),
            storeURL = storeURL ?: throw Util.missingProperty("storeURL", "storeURL", reader)
        )
    }

    /**
     * Keys are always written in the fixed order mandatory, suggested, storeURL, whatever order
     * they were read in.
     */
    public override fun toJson(writer: JsonWriter, value_: VersionCheck?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mandatory")
        stringAdapter.toJson(writer, value_.mandatory)
        writer.name("suggested")
        stringAdapter.toJson(writer, value_.suggested)
        writer.name("storeURL")
        stringAdapter.toJson(writer, value_.storeURL)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("VersionCheck").append(')')
    }
}
