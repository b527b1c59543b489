/*
 * Converts an OsDeviceId to and from a JSON object with "identifier" and "type" fields, handing
 * each field's value to a Moshi adapter fetched once when the adapter is built. fromJson reads the
 * fields in any order by matching names against a fixed Options table and skips unknown names. It
 * builds the object only after the closing brace, so a missing or null field fails with a JSON
 * exception naming that field. toJson writes both fields in a fixed order and rejects a null
 * value.
 */
package com.jalnovo.sdk.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class OsDeviceIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsDeviceId>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering
     * these names would swap the two branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "identifier"
    )
    private val osDeviceIdTypeAdapter: JsonAdapter<OsDeviceIdType> = moshi.adapter(
        OsDeviceIdType::class.java,
        emptySet<Annotation>(),
        "type"
    )
    override fun fromJson(reader: JsonReader): OsDeviceId {
        reader.beginObject()
        var identifier: String? = null
        var type: OsDeviceIdType? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and that name is not consumed
            // yet.
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "identifier",
                    "identifier",
                    reader
                )
                1 -> type = osDeviceIdTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                -1 -> {
                    // Discards the unknown name and then its whole value, nested or not, so the
                    // loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because the local is simply overwritten.
        return OsDeviceId(
            identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OsDeviceId?
    ) {
        // Nulls are refused here; an adapter wrapped with nullSafe() writes JSON null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("type")
        osDeviceIdTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OsDeviceId").append(')')
    }
}
