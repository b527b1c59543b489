/*
 * Converts AdVideoData to and from a JSON object with six required keys, using Moshi's streaming
 * reader and writer. Three value adapters are fetched from the Moshi instance at construction and
 * handle the string, long and double fields. fromJson matches each key by its index in the options
 * table and collects values into nullable locals. Only after the closing brace does it check that
 * every key was seen and then build the object. toJson writes all six keys in the same fixed order
 * and rejects a null value instead of writing JSON null.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * JSON adapter for [AdVideoData].
 */
public class AdVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdVideoData>() {
    /**
     * Names are matched by position: selectName returns 0 for playlistVideoCodec through 5 for
     * playlistFrameRate, and the when branches in fromJson depend on those indices, so any
     * reordering here must be repeated there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "playlistVideoCodec",
            "playlistVideoRange",
            "videoBitrate",
            "videoAverageBitrate",
            "playlistResolution",
            "playlistFrameRate"
    )
    /**
     * One string adapter serves all three string fields; playlistVideoCodec is only the field name
     * passed to the Moshi lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "playlistVideoCodec"
    )
    /**
     * Shared by videoBitrate and videoAverageBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.java,
            emptySet(),
            "videoBitrate"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.java,
            emptySet(),
            "playlistFrameRate"
    )

    /**
     * Reads one JSON object and returns an AdVideoData only when all six keys appeared with
     * non-null values; otherwise it throws whatever JsonExceptions builds.
     */
    override fun fromJson(reader: JsonReader): AdVideoData {
        reader.beginObject()
        // The locals start as null, so a null after the loop means the key never appeared, while
        // an explicit JSON null is rejected inside the loop; the two cases therefore produce
        // different errors.
        var playlistVideoCodec: String? = null
        var playlistVideoRange: String? = null
        var videoBitrate: Long? = null
        var videoAverageBitrate: Long? = null
        var playlistResolution: String? = null
        var playlistFrameRate: Double? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields in the input
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. An input such as
                // "playlistVideoCodec":null fails here at once with unexpectedNull rather than
                // waiting for the missing-property checks.
                0 ->
                    playlistVideoCodec = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "playlistVideoCodec",
                                "playlistVideoCodec", reader
                            )
                1 ->
                    playlistVideoRange = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "playlistVideoRange",
                                "playlistVideoRange", reader
                            )
                2 ->
                    videoBitrate = longAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "videoBitrate", "videoBitrate",
                                reader
                            )
                3 ->
                    videoAverageBitrate = longAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "videoAverageBitrate",
                                "videoAverageBitrate", reader
                            )
                4 ->
                    playlistResolution = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "playlistResolution",
                                "playlistResolution", reader
                            )
                5 ->
                    playlistFrameRate = doubleAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "playlistFrameRate",
                                "playlistFrameRate", reader
                            )
            }
        }
        // The whole object is consumed before any missing-key check runs, so the checks see every
        // key that was present.
        reader.endObject()
        // Checks run in field order and stop at the first gap: if both videoBitrate and
        // playlistResolution are absent, only videoBitrate is reported.
        if (playlistVideoCodec == null) {
            throw JsonExceptions.missingProperty(
                "playlistVideoCodec",
                "playlistVideoCodec", reader
            )
        }
        if (playlistVideoRange == null) {
            throw JsonExceptions.missingProperty(
                "playlistVideoRange",
                "playlistVideoRange", reader
            )
        }
        if (videoBitrate == null) {
            throw JsonExceptions.missingProperty(
                "videoBitrate", "videoBitrate",
                reader
            )
        }
        if (videoAverageBitrate == null) {
            throw JsonExceptions.missingProperty(
                "videoAverageBitrate",
                "videoAverageBitrate", reader
            )
        }
        if (playlistResolution == null) {
            throw JsonExceptions.missingProperty(
                "playlistResolution",
                "playlistResolution", reader
            )
        }
        if (playlistFrameRate == null) {
            throw JsonExceptions.missingProperty(
                "playlistFrameRate",
                "playlistFrameRate", reader
            )
        }
        // After the checks every local is smart-cast to non-null, which lets it be passed to the
        // non-null constructor parameters.
        return AdVideoData(
                playlistVideoCodec = playlistVideoCodec, playlistVideoRange =
                playlistVideoRange, videoBitrate = videoBitrate,
                videoAverageBitrate = videoAverageBitrate, playlistResolution =
                playlistResolution, playlistFrameRate = playlistFrameRate
        )
    }

    /**
     * Writes a non-null AdVideoData as one object with all six keys, in the same order as options;
     * null is rejected with NullPointerException, and the message points callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdVideoData?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable " +
                            "values.")
        }
        writer.beginObject()
        writer.name("playlistVideoCodec")
        stringAdapter.toJson(writer, value_.playlistVideoCodec)
        writer.name("playlistVideoRange")
        stringAdapter.toJson(writer, value_.playlistVideoRange)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("playlistResolution")
        stringAdapter.toJson(writer, value_.playlistResolution)
        writer.name("playlistFrameRate")
        doubleAdapter.toJson(writer, value_.playlistFrameRate)
        writer.endObject()
    }

    /**
     * Capacity 33 fits the result exactly: 21 characters for GeneratedJsonAdapter( plus 11 for
     * AdVideoData plus the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AdVideoData").append(')')
    }
}
