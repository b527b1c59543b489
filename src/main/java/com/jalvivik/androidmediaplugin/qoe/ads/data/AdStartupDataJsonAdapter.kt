/*
 * Converts AdStartupData to and from a JSON object with integer keys startTimestamp and
 * requestDuration. Both keys are required. fromJson collects them in nullable locals and builds
 * the object with the primary constructor only after the whole object is read, so no mask or
 * reflective constructor is needed.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class AdStartupDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdStartupData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startTimestamp",
            "requestDuration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "startTimestamp")

    override fun fromJson(reader: JsonReader): AdStartupData {
        // Null here means the key has not been seen yet; the check after endObject turns that into
        // a missing-property error.
        var startTimestamp: Int? = null
        var requestDuration: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails at once as unexpected null, which is a
                // different error from the one for an absent key. A repeated key keeps its last
                // value.
                0 -> startTimestamp = intAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("startTimestamp", "startTimestamp", reader)
                1 -> requestDuration = intAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("requestDuration", "requestDuration", reader)
            }
        }
        reader.endObject()
        // Example: {"startTimestamp": 5} passes the loop, then throws missingProperty for
        // requestDuration here.
        return AdStartupData(
                startTimestamp = startTimestamp ?: throw JsonExceptions.missingProperty("startTimestamp",
                        "startTimestamp", reader),
                requestDuration = requestDuration ?: throw JsonExceptions.missingProperty("requestDuration",
                        "requestDuration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdStartupData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTimestamp")
        intAdapter.toJson(writer, value_.startTimestamp)
        writer.name("requestDuration")
        intAdapter.toJson(writer, value_.requestDuration)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdStartupData)"
    }
}
