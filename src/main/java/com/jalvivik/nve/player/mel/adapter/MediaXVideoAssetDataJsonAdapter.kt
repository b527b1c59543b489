/*
 * Converts MediaXVideoAssetData to and from a JSON object using Moshi. Reading walks the object's
 * keys once and matches each against a fixed name table by index. It stores each value in a
 * nullable local and builds the data class only after the object closes, failing on any required
 * field that never appeared. Writing emits all seven keys in a fixed order, using the same names
 * that reading expects, so written output can be read back.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.MediaSegmentType

/**
 * JSON adapter to parse and write the Media X Video data object.
 */
internal class MediaXVideoAssetDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaXVideoAssetData>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "codec", "range", "bitrate", "average_bitrate", "resolution", "frame_rate", "mediaSegmentType"
    )

    /**
     * Shared by the codec, range and resolution fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "codec")

    /**
     * Obtained for the primitive long type and shared by bitrate and average_bitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "bitrate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "frameRate")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> = moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    override fun toString(): String =
        "GeneratedJsonAdapter(MediaXVideoAssetData)"

    /**
     * Expects the reader to sit at the start of an object. An explicit JSON null for any known key
     * throws at once rather than being kept. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): MediaXVideoAssetData {
        reader.beginObject()
        var codec: String? = null
        var range: String? = null
        var bitrate: Long? = null
        var average_bitrate: Long? = null
        var resolution: String? = null
        var frame_rate: Double? = null
        var mediaSegmentType: MediaSegmentType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> codec = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("codec", "codec", reader)
                1 -> range = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("range", "range", reader)
                2 -> bitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("bitrate", "bitrate", reader)
                // The first argument is the Kotlin property and the second the JSON key, so the
                // error for this field names both averageBitrate and average_bitrate.
                3 -> average_bitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("averageBitrate", "average_bitrate", reader)
                4 -> resolution = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("resolution", "resolution", reader)
                5 -> frame_rate = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("frameRate", "frame_rate", reader)
                6 -> mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so parsing carries on
                    // at the next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys only throw here, after the whole object has been consumed. For
        // example, an object lacking frame_rate reads every other field and then fails on
        // frameRate. A missing mediaSegmentType falls back to video instead of failing.
        return MediaXVideoAssetData(
            codec = codec ?: throw JsonExceptions.missingProperty("codec", "codec", reader),
            range = range ?: throw JsonExceptions.missingProperty("range", "range", reader),
            bitrate = bitrate ?: throw JsonExceptions.missingProperty("bitrate", "bitrate", reader),
            averageBitrate = average_bitrate ?: throw JsonExceptions.missingProperty("averageBitrate", "average_bitrate", reader),
            resolution = resolution ?: throw JsonExceptions.missingProperty("resolution", "resolution", reader),
            frameRate = frame_rate ?: throw JsonExceptions.missingProperty("frameRate", "frame_rate", reader),
            mediaSegmentType = mediaSegmentType ?: MediaSegmentType.video
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXVideoAssetData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes mediaSegmentType even when it holds the default video, so reading the output back
        // restores the same value.
        writer.beginObject()
        writer.name("codec")
        stringAdapter.toJson(writer, value_.codec)
        writer.name("range")
        stringAdapter.toJson(writer, value_.range)
        writer.name("bitrate")
        longAdapter.toJson(writer, value_.bitrate)
        writer.name("average_bitrate")
        longAdapter.toJson(writer, value_.averageBitrate)
        writer.name("resolution")
        stringAdapter.toJson(writer, value_.resolution)
        writer.name("frame_rate")
        doubleAdapter.toJson(writer, value_.frameRate)
        writer.name("mediaSegmentType")
        mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
        writer.endObject()
    }
}
