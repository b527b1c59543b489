/*
 * Reads and writes AdErrorData as a JSON object with two required fields. The message goes through
 * Moshi's String adapter, and the error name goes through whatever adapter Moshi provides for
 * QoePlaybackError. Both values collect in nullable locals until the object ends, and then a
 * missing field throws missingProperty.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class AdErrorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "errorName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * Decoding and encoding of the errorName value are left entirely to this Moshi-provided
     * adapter.
     */
    private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> = moshi.adapter(QoePlaybackError::class.java, emptySet(), "errorName")

    override fun fromJson(reader: JsonReader): AdErrorData {
        var errorMessage: String? = null
        var errorName: QoePlaybackError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("errorMessage", "errorMessage", reader)
                // An explicit null throws here; a value this adapter cannot decode fails inside
                // the adapter before the null check runs.
                1 -> errorName = qoePlaybackErrorAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("errorName", "errorName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Unknown keys have already been skipped by this point, so only the two known fields
        // decide success.
        reader.endObject()
        return AdErrorData(
                errorMessage = errorMessage ?: throw JsonExceptions.missingProperty("errorMessage", "errorMessage", reader),
                errorName = errorName ?: throw JsonExceptions.missingProperty("errorName", "errorName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("errorName")
        qoePlaybackErrorAdapter.toJson(writer, value_.errorName)
        writer.endObject()
    }

    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "AdErrorData" + 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AdErrorData").append(')')
    }
}
