/*
 * Serializes ErrorResult as an object with a required code and an optional description. fromJson
 * collects both keys through two adapters from the Moshi instance and skips unknown keys. It then
 * calls the constructor directly, since neither property has a default. toJson writes both keys in
 * that order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ErrorResult].
 */
class ErrorResultJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

    private  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    override fun fromJson(reader: JsonReader): ErrorResult {
        reader.beginObject()

        var code: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null code throws unexpectedNull here; an absent code is caught after the
                // loop by missingProperty.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)

                // An absent description and an explicit null both leave description null.
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ErrorResult(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                description = description)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        // A null description is handed to the writer, which either writes null or drops the name,
        // depending on its serializeNulls setting.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    /**
     * 33 = 20 + 1 + 11 + 1, the length of the resulting text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ErrorResult").append(')')
    }
}
