/*
 * Converts PlaybackRightsTracking to and from a one-key JSON object. playbackSessionId is read
 * through a String adapter, any other keys are skipped, and a null or missing session id is
 * rejected.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

class PlaybackRightsTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackRightsTracking>() {
    /**
     * Index 0 here is the only matched branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "playbackSessionId")
    
    override fun fromJson(reader: JsonReader): PlaybackRightsTracking {
        var playbackSessionId: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated playbackSessionId key keeps the last value, and an explicit null
                // throws at once.
                0 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
            }
        }
        reader.endObject()
        // For example, {"other":1} has other skipped and then fails here because no session id was
        // read.
        return PlaybackRightsTracking(playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader))
    }
    
    override fun toJson(writer: JsonWriter, value: PlaybackRightsTracking?) {
        // Writing null throws; wrap with nullSafe() for nullable values.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value.playbackSessionId)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(PlaybackRightsTracking)"
}
