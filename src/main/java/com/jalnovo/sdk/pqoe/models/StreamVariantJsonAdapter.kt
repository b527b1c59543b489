/*
 * Converts a StreamVariant to and from a JSON object with Moshi. Each key is matched against a
 * fixed name table, and its value is read by one of five child adapters picked by type and
 * nullability. Values are held in nullable locals and only then passed to the constructor, so a
 * missing or null bandwidth, resolution or videoBytes raises an error instead of producing a
 * half-built object. Writing emits all ten keys in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamVariantJsonAdapter(moshi: Moshi) : JsonAdapter<StreamVariant>() {
    /**
     * A key's index in this table is the branch number in fromJson's when, so reordering or
     * inserting names here means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audioChannels", "audioCodec", "audioType", "bandwidth", "maxAudioRenditionBytes",
        "maxSubtitleRenditionBytes", "resolution", "videoBytes", "videoCodec", "videoRange")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "audioChannels")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "audioCodec")

    /**
     * One non-null adapter serves both bandwidth and videoBytes.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "bandwidth")

    /**
     * Shared by maxAudioRenditionBytes and maxSubtitleRenditionBytes, which may be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "maxAudioRenditionBytes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "resolution")

    /**
     * The object may list keys in any order. If a key repeats, its last value wins, because each
     * branch just overwrites its local.
     */
    override fun fromJson(reader: JsonReader): StreamVariant {
        var audioChannels: Int? = null
        var audioCodec: String? = null
        var audioType: String? = null
        // Kept nullable even though the property is not, so that after the loop null means the key
        // never appeared.
        var bandwidth: Long? = null
        var maxAudioRenditionBytes: Long? = null
        var maxSubtitleRenditionBytes: Long? = null
        var resolution: String? = null
        var videoBytes: Long? = null
        var videoCodec: String? = null
        var videoRange: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audioChannels = nullableIntAdapter.fromJson(reader)
                1 -> audioCodec = nullableStringAdapter.fromJson(reader)
                2 -> audioType = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here at once, while a key that
                // is left out fails only after the loop.
                3 -> bandwidth = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bandwidth",
                    "bandwidth", reader)
                4 -> maxAudioRenditionBytes = nullableLongAdapter.fromJson(reader)
                5 -> maxSubtitleRenditionBytes = nullableLongAdapter.fromJson(reader)
                6 -> resolution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resolution", "resolution", reader)
                7 -> videoBytes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoBytes",
                    "videoBytes", reader)
                8 -> videoCodec = nullableStringAdapter.fromJson(reader)
                9 -> videoRange = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"bandwidth":500000,"resolution":"1280x720","videoBytes":0} builds a
        // variant whose seven optional fields are all null, while leaving out videoBytes throws
        // missingProperty.
        return StreamVariant(
            audioChannels = audioChannels,
            audioCodec = audioCodec,
            audioType = audioType,
            bandwidth = bandwidth ?: throw Util.missingProperty("bandwidth", "bandwidth", reader),
            maxAudioRenditionBytes = maxAudioRenditionBytes,
            maxSubtitleRenditionBytes = maxSubtitleRenditionBytes,
            resolution = resolution ?: throw Util.missingProperty("resolution", "resolution", reader),
            videoBytes = videoBytes ?: throw Util.missingProperty("videoBytes", "videoBytes", reader),
            videoCodec = videoCodec,
            videoRange = videoRange
        )
    }

    /**
     * A null value is refused here, so callers that can pass null must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: StreamVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioChannels")
        nullableIntAdapter.toJson(writer, value_.audioChannels)
        writer.name("audioCodec")
        nullableStringAdapter.toJson(writer, value_.audioCodec)
        writer.name("audioType")
        nullableStringAdapter.toJson(writer, value_.audioType)
        writer.name("bandwidth")
        longAdapter.toJson(writer, value_.bandwidth)
        writer.name("maxAudioRenditionBytes")
        nullableLongAdapter.toJson(writer, value_.maxAudioRenditionBytes)
        writer.name("maxSubtitleRenditionBytes")
        nullableLongAdapter.toJson(writer, value_.maxSubtitleRenditionBytes)
        writer.name("resolution")
        stringAdapter.toJson(writer, value_.resolution)
        writer.name("videoBytes")
        longAdapter.toJson(writer, value_.videoBytes)
        writer.name("videoCodec")
        nullableStringAdapter.toJson(writer, value_.videoCodec)
        writer.name("videoRange")
        nullableStringAdapter.toJson(writer, value_.videoRange)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for
     * "StreamVariant" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StreamVariant").append(')')
    }
}
