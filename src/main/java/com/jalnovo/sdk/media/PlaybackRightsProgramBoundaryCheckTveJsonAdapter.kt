/*
 * Converts PlaybackRightsProgramBoundaryCheckTve to and from JSON with Moshi. Child adapters
 * fetched once at construction handle the four fields. airing, playbackRights and playbackId must
 * be present and non-null. tveAuth may be absent or null. Reading ignores key order and skips
 * unknown keys, and writing always emits the four keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

class PlaybackRightsProgramBoundaryCheckTveJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackRightsProgramBoundaryCheckTve>() {
    /**
     * The order of these names fixes the indices 0 to 3 matched in fromJson, so adding or moving a
     * key means updating both places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("airing", "playbackRights", "playbackId", "tveAuth")
    
    private val playbackRightsAiringAdapter: JsonAdapter<PlaybackRightsAiring> = moshi.adapter<PlaybackRightsAiring>(PlaybackRightsAiring::class.java, emptySet(), "airing")
    private val playbackRightsCheckAdapter: JsonAdapter<PlaybackRightsCheck> = moshi.adapter<PlaybackRightsCheck>(PlaybackRightsCheck::class.java, emptySet(), "playbackRights")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "playbackId")
    /**
     * Declared with a nullable type, so a JSON null for tveAuth is accepted instead of being
     * rejected like the other fields.
     */
    private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> = moshi.adapter<TveAuth?>(TveAuth::class.java, emptySet(), "tveAuth")
    
    override fun fromJson(reader: JsonReader): PlaybackRightsProgramBoundaryCheckTve {
        var airing: PlaybackRightsAiring? = null
        var playbackRights: PlaybackRightsCheck? = null
        var playbackId: String? = null
        // The null start value doubles as the result when tveAuth is absent.
        var tveAuth: TveAuth? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> airing = playbackRightsAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airing", "airing", reader)
                1 -> playbackRights = playbackRightsCheckAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackRights", "playbackRights", reader)
                2 -> playbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId", "playbackId", reader)
                // Unlike the branches above, there is no null check: an explicit null and a
                // missing tveAuth key both leave tveAuth null and neither throws.
                3 -> tveAuth = nullableTveAuthAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the three required fields can fail here; for example, an object holding only
        // tveAuth fails on airing first.
        return PlaybackRightsProgramBoundaryCheckTve(airing = airing ?: throw Util.missingProperty("airing", "airing", reader),
                playbackRights = playbackRights ?: throw Util.missingProperty("playbackRights", "playbackRights", reader),
                playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
                tveAuth = tveAuth)
    }
    
    override fun toJson(writer: JsonWriter, value: PlaybackRightsProgramBoundaryCheckTve?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airing")
        playbackRightsAiringAdapter.toJson(writer, value.airing)
        writer.name("playbackRights")
        playbackRightsCheckAdapter.toJson(writer, value.playbackRights)
        writer.name("playbackId")
        stringAdapter.toJson(writer, value.playbackId)
        // The tveAuth name is written even when the value is null, and the nullable adapter writes
        // its form of null.
        writer.name("tveAuth")
        nullableTveAuthAdapter.toJson(writer, value.tveAuth)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(PlaybackRightsProgramBoundaryCheckTve)"
}
