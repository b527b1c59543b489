/*
 * Converts PairingRequestApplication to and from a JSON object with the keys id, name and version.
 * fromJson reads the keys in any order into local variables and builds the object after the
 * closing brace. toJson writes the three keys in a fixed order. Only version is required; id and
 * name may be null or missing.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class PairingRequestApplicationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PairingRequestApplication>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "version")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): PairingRequestApplication {
        var id: String? = null
        var name: String? = null
        var version: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // A null version throws here at once, while a missing version throws only after
                // the loop.
                2 -> version = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PairingRequestApplication(
            id = id,
            name = name,
            version = version ?: throw JsonExceptions.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PairingRequestApplication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id is still passed on here, and whether its key appears depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PairingRequestApplication)"
}
