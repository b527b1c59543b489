/*
 * Reads and writes SessionLiveAndUnratedContent as a JSON object with a single required boolean
 * key, enabled. fromJson skips unknown keys and fails when enabled is null or absent. toJson
 * writes that one key back.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class SessionLiveAndUnratedContentJsonAdapter(moshi: Moshi) : JsonAdapter<SessionLiveAndUnratedContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    /**
     * Looked up for the primitive boolean type, matching the non-null property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): SessionLiveAndUnratedContent {
            reader.beginObject()
            var enabled: Boolean? = null
            // If enabled repeats, the last value read is kept.
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // An explicit null fails here with unexpectedNull, while an absent key is
                        // caught below with missingProperty.
                        enabled = booleanAdapter.fromJson(reader)
                                ?: throw JsonExceptions.unexpectedNull("enabled", "enabled", reader)
                    }
                }
            }
            // The object is closed before enabled is checked, so a missing key is reported only
            // after the whole object has been consumed.
            reader.endObject()
            return SessionLiveAndUnratedContent(
                    enabled = enabled ?: throw JsonExceptions.missingProperty("enabled", "enabled", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: SessionLiveAndUnratedContent?) {
        if (value_ == null) {
            // A null value is not written, and the message tells callers to wrap the adapter with
            // nullSafe().
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 50 matches the length of the returned name.
        return buildString(50) {
            append("GeneratedJsonAdapter(SessionLiveAndUnratedContent)")
        }
    }
}
