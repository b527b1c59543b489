/*
 * Reads and writes StreamSessionInfoJson as a JSON object with the keys "playback_session_id" and
 * "initial_avail_id". Both fields are required and non-null. fromJson collects them into nullable
 * locals while it scans the names, then checks each one after the object is closed. toJson writes
 * both keys in a fixed order through one shared String adapter.
 */
package com.jalvivik.nve.player.j4rs.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

class StreamSessionInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StreamSessionInfoJson>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("playback_session_id", "initial_avail_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    /**
     * The capacity 43 equals the length of the returned text.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(StreamSessionInfoJson)") }

    override fun fromJson(reader: JsonReader): StreamSessionInfoJson {
        var playbackSessionId: String? = null
        var initialAvailId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once through Util.unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> playbackSessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackSessionId", "playback_session_id", reader)
                1 -> initialAvailId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("initialAvailId", "initial_avail_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object is caught here instead, through
        // Util.missingProperty; for example, {"playback_session_id":"a"} fails on initialAvailId.
        return StreamSessionInfoJson(
                playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playback_session_id", reader),
                initialAvailId = initialAvailId ?: throw Util.missingProperty("initialAvailId", "initial_avail_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StreamSessionInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playback_session_id")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("initial_avail_id")
        stringAdapter.toJson(writer, value_.initialAvailId)
        writer.endObject()
    }
}
