/*
 * Reads and writes Rust objects as JSON through Moshi, matching the keys class_name, json and
 * serialized by their position in a prebuilt options list. Both strings share one nullable
 * adapter, while the flag uses a Boolean adapter that must not yield null. Missing keys keep the
 * defaults set before the loop, and unknown keys are skipped.
 */
package com.jalvivik.nve.player.j4rs

import unnamed.JsonExceptions
import unnamed.NullChecks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RustJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rust>() {

    /**
     * Order matters: selectName returns 0, 1 or 2 according to this list, and the branches in
     * fromJson rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("class_name", "json",
        "serialized")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "className")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "serialized")

    override fun fromJson(reader: JsonReader): Rust {
        reader.beginObject()

        var className: String? = null
        var json: String? = null
        // Stays false when the key is absent, matching the data class default.
        var serialized: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> className = nullableStringAdapter.fromJson(reader)
                1 -> json = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for serialized throws instead of falling back to false.
                2 -> serialized =
                    booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("serialized", "serialized", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Rust(
            className = className,
            json = json,
            serialized = serialized
        )
    }

    override fun toJson(writer: JsonWriter, value_: Rust?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        // Keys are written in the same order they are read, each followed by its value from the
        // matching adapter.
        writer.name("class_name")
        nullableStringAdapter.toJson(writer, value_.className)

        writer.name("json")
        nullableStringAdapter.toJson(writer, value_.json)

        writer.name("serialized")
        booleanAdapter.toJson(writer, value_.serialized)

        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(Rust)"

}
