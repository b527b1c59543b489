/*
 * Converts VideoFragmentSnapshotEvent to and from JSON objects with Moshi, using sub-adapters
 * fetched once from the Moshi instance at construction. fromJson matches each name against a fixed
 * option table and gathers values into nullable locals. It builds the event only after the whole
 * object is consumed, so checks for absent properties run at the end. toJson writes the eight
 * constructor properties in a fixed order; eventName is neither read nor written.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VideoFragmentSnapshotEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoFragmentSnapshotEvent>() {
    /**
     * Each name's index here is the branch number in fromJson's when. Reordering these names
     * without renumbering the branches would store values into the wrong properties; for example,
     * swapping the two buffer names would swap the video and audio lengths.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoFragmentMetadata",
        "downloadMetadata", "fragmentType", "millisecondTimestamp", "videoBufferLength",
        "audioBufferLength", "playheadPosition", "pqmDecisionData")

    private val videoFragmentMetadataAdapter: JsonAdapter<VideoFragmentMetadata> =
        moshi.adapter<VideoFragmentMetadata>(VideoFragmentMetadata::class.java, emptySet(),
        "videoFragmentMetadata")

    private val downloadMetadataAdapter: JsonAdapter<DownloadMetadata> =
        moshi.adapter<DownloadMetadata>(DownloadMetadata::class.java, emptySet(),
        "downloadMetadata")

    private val snapshotFragmentTypeAdapter: JsonAdapter<SnapshotFragmentType> =
        moshi.adapter<SnapshotFragmentType>(SnapshotFragmentType::class.java, emptySet(),
        "fragmentType")

    /**
     * Shared by both Long properties, millisecondTimestamp and playheadPosition.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "millisecondTimestamp")

    /**
     * Shared by both Int properties, videoBufferLength and audioBufferLength.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "videoBufferLength")

    /**
     * Typed nullable so a JSON null for pqmDecisionData is stored, while the other properties
     * reject null.
     */
    private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
        moshi.adapter<PqmDecisionData?>(PqmDecisionData::class.java, emptySet(),
        "pqmDecisionData")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("VideoFragmentSnapshotEvent").append(')')
    }

    /**
     * Expects the reader at the start of an object. Unknown names are skipped, and a repeated name
     * keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): VideoFragmentSnapshotEvent? {
        // Locals start null, so a value still null after the loop marks a required property as
        // absent; only pqmDecisionData may stay null.
        var videoFragmentMetadata: VideoFragmentMetadata? = null
        var downloadMetadata: DownloadMetadata? = null
        var fragmentType: SnapshotFragmentType? = null
        var millisecondTimestamp: Long? = null
        var videoBufferLength: Int? = null
        var audioBufferLength: Int? = null
        var playheadPosition: Long? = null
        var pqmDecisionData: PqmDecisionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName gave -1 for a name not in options, so both the name and its whole
                    // value, nested content included, are consumed to keep the reader on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required value that is present but null fails at once, mid-object; for
                // example, "videoFragmentMetadata": null throws before any later name is read.
                0 -> videoFragmentMetadata = videoFragmentMetadataAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("videoFragmentMetadata",
                    "videoFragmentMetadata", reader)
                1 -> downloadMetadata = downloadMetadataAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("downloadMetadata",
                    "downloadMetadata", reader)
                2 -> fragmentType = snapshotFragmentTypeAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("fragmentType",
                    "fragmentType", reader)
                3 -> millisecondTimestamp = longAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("millisecondTimestamp",
                    "millisecondTimestamp", reader)
                4 -> videoBufferLength = intAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("videoBufferLength",
                    "videoBufferLength", reader)
                5 -> audioBufferLength = intAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("audioBufferLength",
                    "audioBufferLength", reader)
                6 -> playheadPosition = longAdapter.fromJson(reader) ?:
                    throw com.squareup.moshi.internal.Util.unexpectedNull("playheadPosition",
                    "playheadPosition", reader)
                // No null check here, so an explicit null is kept as null.
                7 -> pqmDecisionData = nullablePqmDecisionDataAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before validation, so missingProperty errors are raised
        // only after the whole object has been read.
        reader.endObject()
        // A required local still null here was never present in the object. For example, an object
        // without playheadPosition throws missingProperty for it, while a missing pqmDecisionData
        // just becomes null.
        return VideoFragmentSnapshotEvent(
            videoFragmentMetadata = videoFragmentMetadata ?:
                throw com.squareup.moshi.internal.Util.missingProperty("videoFragmentMetadata",
                "videoFragmentMetadata", reader),
            downloadMetadata = downloadMetadata ?:
                throw com.squareup.moshi.internal.Util.missingProperty("downloadMetadata",
                "downloadMetadata", reader),
            fragmentType = fragmentType ?:
                throw com.squareup.moshi.internal.Util.missingProperty("fragmentType",
                "fragmentType", reader),
            millisecondTimestamp = millisecondTimestamp ?:
                throw com.squareup.moshi.internal.Util.missingProperty("millisecondTimestamp",
                "millisecondTimestamp", reader),
            videoBufferLength = videoBufferLength ?:
                throw com.squareup.moshi.internal.Util.missingProperty("videoBufferLength",
                "videoBufferLength", reader),
            audioBufferLength = audioBufferLength ?:
                throw com.squareup.moshi.internal.Util.missingProperty("audioBufferLength",
                "audioBufferLength", reader),
            playheadPosition = playheadPosition ?:
                throw com.squareup.moshi.internal.Util.missingProperty("playheadPosition",
                "playheadPosition", reader),
            pqmDecisionData = pqmDecisionData
        )
    }

    /**
     * Requires a non-null value; callers that may hold null must wrap this adapter with
     * nullSafe(). Keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: VideoFragmentSnapshotEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoFragmentMetadata")
        videoFragmentMetadataAdapter.toJson(writer, value.videoFragmentMetadata)
        writer.name("downloadMetadata")
        downloadMetadataAdapter.toJson(writer, value.downloadMetadata)
        writer.name("fragmentType")
        snapshotFragmentTypeAdapter.toJson(writer, value.fragmentType)
        writer.name("millisecondTimestamp")
        longAdapter.toJson(writer, value.millisecondTimestamp)
        writer.name("videoBufferLength")
        intAdapter.toJson(writer, value.videoBufferLength)
        writer.name("audioBufferLength")
        intAdapter.toJson(writer, value.audioBufferLength)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("pqmDecisionData")
        // A null pqmDecisionData is handed to the nullable adapter instead of being skipped here.
        nullablePqmDecisionDataAdapter.toJson(writer, value.pqmDecisionData)
        writer.endObject()
    }
}
