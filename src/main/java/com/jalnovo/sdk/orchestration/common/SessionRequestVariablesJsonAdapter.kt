/*
 * Converts SessionRequestVariables to and from JSON. Reading requires an object, skips every key
 * in it and returns a new empty instance. Writing emits an empty object and throws on a null
 * value.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SessionRequestVariablesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionRequestVariables>() {

    /**
     * An empty table makes selectName return -1 for every key, so only the skip branch below ever
     * runs.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): SessionRequestVariables? {
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SessionRequestVariables(
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionRequestVariables?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SessionRequestVariables").append(')')
    }
}
