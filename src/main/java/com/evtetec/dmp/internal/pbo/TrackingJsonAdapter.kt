/*
 * Converts Tracking to and from a JSON object with the keys tracking and adTracking, passing each
 * value to the adapter Moshi supplies for its type. Both properties are required: fromJson fails
 * if either is absent or null. toJson writes both keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.PlaybackRightsTracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tracking", "adTracking")

    private val playbackRightsTrackingAdapter: JsonAdapter<PlaybackRightsTracking> =
    moshi.adapter(PlaybackRightsTracking::class.java, emptySet(), "tracking")

    private val playbackSelectionAdTrackingAdapter: JsonAdapter<PlaybackSelectionAdTracking> =
    moshi.adapter(PlaybackSelectionAdTracking::class.java, emptySet(), "adTracking")

    override fun fromJson(reader: JsonReader): Tracking {
        var tracking: PlaybackRightsTracking? = null
        var adTracking: PlaybackSelectionAdTracking? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once with unexpectedNull rather than being
                // stored.
                0 -> tracking = playbackRightsTrackingAdapter.fromJson(reader) ?: throw
                    unexpectedNull("tracking", "tracking", reader)
                1 -> adTracking = playbackSelectionAdTrackingAdapter.fromJson(reader) ?: throw
                    unexpectedNull("adTracking", "adTracking", reader)
            }
        }
        reader.endObject()
        // The check runs only after endObject, so the whole object is consumed first. A key never
        // seen fails with missingProperty, with tracking checked before adTracking.
        return Tracking(
            tracking = tracking ?: throw missingProperty("tracking", "tracking", reader),
            adTracking = adTracking ?: throw missingProperty("adTracking", "adTracking", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: Tracking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking")
        playbackRightsTrackingAdapter.toJson(writer, value_.tracking)
        writer.name("adTracking")
        playbackSelectionAdTrackingAdapter.toJson(writer, value_.adTracking)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the result length: 21 for the prefix, 8 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Tracking").append(')') }
}
