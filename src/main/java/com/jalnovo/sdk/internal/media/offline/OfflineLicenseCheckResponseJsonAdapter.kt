/*
 * Converts OfflineLicenseCheckResponse to and from a JSON object whose single key, tracking, holds
 * an object of objects. The nested value is handed entirely to one parameterised map adapter from
 * Moshi. fromJson skips every other key. It requires tracking to be present and non-null.
 */
package com.jalnovo.sdk.internal.media.offline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

class OfflineLicenseCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OfflineLicenseCheckResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tracking")

    /**
     * The adapter is built for Map<String, Map<String, Any>>, so the inner values are decoded by
     * whatever adapter Moshi provides for Any.
     */
    private val mapOfStringMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Map<String,
            Any?>>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "tracking")

    override fun fromJson(reader: JsonReader): OfflineLicenseCheckResponse {
        var tracking: Map<String, Map<String, Any?>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "tracking": null fails immediately, and a repeated tracking key
                // keeps the last value.
                0 -> tracking = mapOfStringMapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                unexpectedNull("tracking", "tracking", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without tracking, such as {"other":1}, reaches here and throws
        // missingProperty.
        return OfflineLicenseCheckResponse(
                tracking ?: throw missingProperty("tracking", "tracking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineLicenseCheckResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking")
        mapOfStringMapOfStringNullableAnyAdapter.toJson(writer, value_.tracking)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfflineLicenseCheckResponse)"
}
