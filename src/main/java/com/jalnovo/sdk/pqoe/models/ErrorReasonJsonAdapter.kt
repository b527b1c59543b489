/*
 * Reads and writes ErrorReason as a JSON object through Moshi, using one nullable String adapter
 * for both keys. fromJson skips unknown keys and leaves an absent or null key as null, so an empty
 * object yields ErrorReason(null, null). toJson writes both fields in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorReasonJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "description")

    /**
     * This adapter is looked up with "code" but serves description as well.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorReason {
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order of options, and -1 for an unknown name goes to else.
            // A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorReason(
                code = code,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorReason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ErrorReason")
        append(')')
    }
}
