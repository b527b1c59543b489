/*
 * Serializes OfflinePlaybackRights as a JSON object with tracking and adTracking keys, passing
 * each value to the adapter Moshi supplies for its type. fromJson fills two nullable locals while
 * reading the object and ignores any other keys. It constructs the data class after endObject only
 * when both were found. toJson writes tracking before adTracking.
 */
package com.jalnovo.sdk.internal.media.offline

import com.jalnovo.sdk.media.PlaybackSelectionAdTracking
import com.jalnovo.sdk.media.PlaybackSelectionTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class OfflinePlaybackRightsJsonAdapter(moshi: Moshi) : JsonAdapter<OfflinePlaybackRights>() {

    /**
     * selectName returns a name's position in this list: 0 for tracking and 1 for adTracking,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracking", "adTracking")

    private val playbackSelectionTrackingAdapter: JsonAdapter<PlaybackSelectionTracking> =
        moshi.adapter(PlaybackSelectionTracking::class.java, emptySet(), "tracking")

    private val playbackSelectionAdTrackingAdapter: JsonAdapter<PlaybackSelectionAdTracking> =
        moshi.adapter(PlaybackSelectionAdTracking::class.java, emptySet(), "adTracking")

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("OfflinePlaybackRights").append(')') }

    override fun fromJson(reader: JsonReader): OfflinePlaybackRights {
        var tracking: PlaybackSelectionTracking? = null
        var adTracking: PlaybackSelectionAdTracking? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For an unlisted key such as "extra", selectName gives -1, and the key and its value
            // are skipped, nested content included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null value raises unexpectedNull immediately, whereas a key that never
                // appears only fails after the loop.
                0 -> tracking = playbackSelectionTrackingAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tracking", "tracking", reader)
                1 -> adTracking = playbackSelectionAdTrackingAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adTracking", "adTracking", reader)
            }
        }
        reader.endObject()
        // Both properties are required, so an object containing only tracking throws
        // missingProperty for adTracking.
        return OfflinePlaybackRights(
            tracking = tracking ?: throw JsonExceptions.missingProperty("tracking", "tracking", reader),
            adTracking = adTracking ?: throw JsonExceptions.missingProperty("adTracking", "adTracking", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflinePlaybackRights?) {
        // Only non-null values can be written; to allow null, wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking")
        playbackSelectionTrackingAdapter.toJson(writer, value_.tracking)
        writer.name("adTracking")
        playbackSelectionAdTrackingAdapter.toJson(writer, value_.adTracking)
        writer.endObject()
    }
}
