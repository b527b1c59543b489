/*
 * Converts DownloadQualitySetting values to and from JSON objects with Moshi. fromJson checks each
 * key against a fixed name table and passes the value to one of two adapters: a shared nullable
 * Int adapter or a VideoQuality adapter. It builds the result once the object closes. toJson
 * writes the same four keys back in a fixed order. All four fields are nullable, so any key that
 * is missing stays null instead of causing an error.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.jalnovo.sdk.media.offline.VideoQuality
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems", "FieldCanBeLocal", "DEPRECATION", "unused", "ClassName")
class DownloadQualitySettingJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadQualitySetting>() {

    /**
     * selectName returns the index in this list, so the when branches in fromJson must keep this
     * order: "bitrate" is 0 and "videoQuality" is 3.
     */
    private val options = JsonReader.Options.of(
        "bitrate",
        "videoHeight",
        "videoWidth",
        "videoQuality"
    )

    /**
     * One adapter serves bitrate, videoHeight and videoWidth, since all three are nullable Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bitrate")

    private val nullableVideoQualityAdapter: JsonAdapter<VideoQuality?> = moshi.adapter(VideoQuality::class.java, emptySet(), "videoQuality")

    /**
     * The capacity of 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class
     * name and 1 for the closing paren.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DownloadQualitySetting").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadQualitySetting {
        var bitrate: Int? = null
        var videoHeight: Int? = null
        var videoWidth: Int? = null
        var videoQuality: VideoQuality? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options give -1; both name and value are skipped, so unknown
                    // fields are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> bitrate = nullableIntAdapter.fromJson(reader)
                1 -> videoHeight = nullableIntAdapter.fromJson(reader)
                2 -> videoWidth = nullableIntAdapter.fromJson(reader)
                3 -> videoQuality = nullableVideoQualityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DownloadQualitySetting(
            bitrate = bitrate,
            videoHeight = videoHeight,
            videoWidth = videoWidth,
            videoQuality = videoQuality
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadQualitySetting?) {
        // A null value is rejected; callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bitrate")
        nullableIntAdapter.toJson(writer, value_.bitrate)
        writer.name("videoHeight")
        nullableIntAdapter.toJson(writer, value_.videoHeight)
        writer.name("videoWidth")
        nullableIntAdapter.toJson(writer, value_.videoWidth)
        writer.name("videoQuality")
        nullableVideoQualityAdapter.toJson(writer, value_.videoQuality)
        writer.endObject()
    }
}
