/*
 * Converts PlaybackRightsPayload to and from JSON by handing each property to a Moshi adapter that
 * is obtained once at construction. Reading walks the object's names and matches them against a
 * fixed option list, keeping the last value seen for each name. Only after the whole object is
 * consumed does it check that the three required properties were present. Writing emits all four
 * names in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.PlaybackRightsAiring
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackRightsPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackRightsPayload>() {
    /**
     * Option indexes 0 to 3 follow this order and must stay in step with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackId", "playbackRights",
            "airing", "tveAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "playbackId")

    private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java,
            emptySet(), "playbackRights")

    private val playbackRightsAiringAdapter: JsonAdapter<PlaybackRightsAiring> =
            moshi.adapter(PlaybackRightsAiring::class.java, emptySet(), "airing")

    private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> = moshi.adapter(TveAuth::class.java,
            emptySet(), "tveAuth")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PlaybackRightsPayload {
        var playbackId: String? = null
        var playbackRights: Tracking? = null
        var airing: PlaybackRightsAiring? = null
        var tveAuth: TveAuth? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required value that is present but null fails here at once, while a missing
                // one fails only after endObject.
                0 -> playbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId", "playbackId", reader)
                1 -> playbackRights = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackRights", "playbackRights", reader)
                2 -> airing = playbackRightsAiringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airing", "airing", reader)
                // tveAuth accepts null, so an explicit null or an absent name both leave it null.
                3 -> tveAuth = nullableTveAuthAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the options give -1, and both the name and its value are
                    // discarded so unknown properties do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaybackRightsPayload(
                playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
                playbackRights = playbackRights ?: throw Util.missingProperty("playbackRights", "playbackRights", reader),
                airing = airing ?: throw Util.missingProperty("airing", "airing", reader),
                tveAuth = tveAuth)
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackRightsPayload?) {
        // Null input is rejected, so callers that need nulls must wrap the adapter as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackId")
        stringAdapter.toJson(writer, value_.playbackId)
        writer.name("playbackRights")
        trackingAdapter.toJson(writer, value_.playbackRights)
        writer.name("airing")
        playbackRightsAiringAdapter.toJson(writer, value_.airing)
        writer.name("tveAuth")
        // The tveAuth name is written even when its value is null.
        nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackRightsPayload)"
}
