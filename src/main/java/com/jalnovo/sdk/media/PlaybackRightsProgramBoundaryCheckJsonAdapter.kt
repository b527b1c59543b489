/*
 * Converts PlaybackRightsProgramBoundaryCheck to and from JSON with Moshi. Each of the three
 * fields goes through a child adapter that is fetched once from the Moshi instance at
 * construction. Reading accepts keys in any order, skips unknown ones and requires all three
 * fields to be present and non-null. Writing emits all three keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

class PlaybackRightsProgramBoundaryCheckJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackRightsProgramBoundaryCheck>() {
    /**
     * Positions here are the indices selectName returns, so they must stay in step with the 0, 1
     * and 2 branches in fromJson; reordering one without the other would route values into the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("airing", "playbackRights", "playbackId")
    
    /**
     * Child adapters are looked up once per adapter instance and reused on every call; the
     * trailing name is used by Moshi only in error messages.
     */
    private val playbackRightsAiringAdapter: JsonAdapter<PlaybackRightsAiring> = moshi.adapter<PlaybackRightsAiring>(PlaybackRightsAiring::class.java, emptySet(), "airing")
    private val playbackRightsCheckAdapter: JsonAdapter<PlaybackRightsCheck> = moshi.adapter<PlaybackRightsCheck>(PlaybackRightsCheck::class.java, emptySet(), "playbackRights")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "playbackId")
    
    override fun fromJson(reader: JsonReader): PlaybackRightsProgramBoundaryCheck {
        // All three start null, so a value that is still null after the loop means its key never
        // appeared.
        var airing: PlaybackRightsAiring? = null
        var playbackRights: PlaybackRightsCheck? = null
        var playbackId: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key, such as "extra":1, has its name and value both skipped
                    // so that reading continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with an explicit JSON null fails here, while an absent key is only
                // caught after the loop; a repeated key overwrites the earlier value.
                0 -> airing = playbackRightsAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airing", "airing", reader)
                1 -> playbackRights = playbackRightsCheckAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackRights", "playbackRights", reader)
                2 -> playbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId", "playbackId", reader)
            }
        }
        reader.endObject()
        // Any required key never seen leaves its local null, and the first such one in this
        // argument order raises the missing-property error.
        return PlaybackRightsProgramBoundaryCheck(airing = airing ?: throw Util.missingProperty("airing", "airing", reader),
                playbackRights = playbackRights ?: throw Util.missingProperty("playbackRights", "playbackRights", reader),
                playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader))
    }
    
    override fun toJson(writer: JsonWriter, value: PlaybackRightsProgramBoundaryCheck?) {
        // Null cannot be written directly; callers that need it must wrap this adapter with
        // nullSafe().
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
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(PlaybackRightsProgramBoundaryCheck)"
}
