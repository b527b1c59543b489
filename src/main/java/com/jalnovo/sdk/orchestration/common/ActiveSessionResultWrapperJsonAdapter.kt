/*
 * Reads and writes ActiveSessionResultWrapper as a JSON object with one key, passing the session
 * value to Moshi's adapter for Session. fromJson accepts extra keys, rejects an activeSession that
 * is null or missing, and builds the wrapper only after the object closes. toJson requires a
 * non-null wrapper.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonErrors

class ActiveSessionResultWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveSessionResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activeSession")

    private val sessionAdapter: JsonAdapter<Session> =
        moshi.adapter(Session::class.java, emptySet(), "activeSession")

    override fun fromJson(reader: JsonReader): ActiveSessionResultWrapper {
        var activeSession: Session? = null

        reader.beginObject()
        // If activeSession appears twice, the last occurrence wins, and each occurrence is decoded
        // in full by the Session adapter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activeSession = sessionAdapter.fromJson(reader)
                    if (activeSession == null) {
                        throw JsonErrors.unexpectedNull("activeSession", "activeSession", reader)
                    }
                }
                -1 -> {
                    // Any other key is skipped with its value, so {"activeSession": {...}, "x": 1}
                    // still decodes.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ActiveSessionResultWrapper(
            activeSession = activeSession ?: throw JsonErrors.missingProperty("activeSession", "activeSession", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveSessionResultWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeSession")
        sessionAdapter.toJson(writer, value_.activeSession)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ActiveSessionResultWrapper").append(')')
    }
}
