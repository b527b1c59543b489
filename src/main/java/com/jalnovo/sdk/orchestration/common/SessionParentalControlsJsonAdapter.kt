/*
 * Reads and writes SessionParentalControls as a JSON object with one optional key,
 * liveAndUnratedContent, and hands its value to the adapter Moshi supplies for
 * SessionLiveAndUnratedContent. No null or missing-key check is made. The field keeps whatever the
 * nested adapter returns, or stays null if the key never appears.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class SessionParentalControlsJsonAdapter(moshi: Moshi) : JsonAdapter<SessionParentalControls>() {

    private val options: JsonReader.Options = JsonReader.Options.of("liveAndUnratedContent")
    /**
     * Because the lookup goes through Moshi, nested parsing uses whichever adapter this Moshi
     * instance provides for SessionLiveAndUnratedContent.
     */
    private val nullableSessionLiveAndUnratedContentAdapter: JsonAdapter<SessionLiveAndUnratedContent?> = moshi.adapter(SessionLiveAndUnratedContent::class.java, emptySet(), "liveAndUnratedContent")

    override fun fromJson(reader: JsonReader): SessionParentalControls {
            reader.beginObject()
            var liveAndUnratedContent: SessionLiveAndUnratedContent? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // If the key repeats, the last occurrence wins.
                        liveAndUnratedContent = nullableSessionLiveAndUnratedContentAdapter.fromJson(reader)
                    }
                }
            }
            reader.endObject()
            // There is no missingProperty check, so an object without the key, including {},
            // yields SessionParentalControls(null).
            return SessionParentalControls(
                    liveAndUnratedContent = liveAndUnratedContent
            )
    }

    override fun toJson(writer: JsonWriter, value_: SessionParentalControls?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("liveAndUnratedContent")
        // A null field is passed through unchanged, and the writer's serializeNulls setting
        // decides whether the key is emitted.
        nullableSessionLiveAndUnratedContentAdapter.toJson(writer, value_.liveAndUnratedContent)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is the exact length of the name string.
        return buildString(45) {
            append("GeneratedJsonAdapter(SessionParentalControls)")
        }
    }
}
