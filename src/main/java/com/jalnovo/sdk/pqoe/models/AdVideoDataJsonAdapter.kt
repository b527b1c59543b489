/*
 * Converts AdVideoData to and from a Moshi JSON object whose six fields are all required. fromJson
 * reads keys in any order into local nullable slots and builds the object only after the closing
 * brace, so an absent or null field throws. toJson writes the six names in a fixed order. The
 * options table, the numbered branches and the constructor argument order must stay aligned.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class AdVideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdVideoData>() {
    /**
     * Each name's position is the index selectName returns, so "playlistFrameRate" is 0 and
     * "videoBitrate" is 5; reordering this list without the branches sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlistFrameRate",
            "playlistResolution", "playlistVideoCodec", "playlistVideoRange", 
            "videoAverageBitrate", "videoBitrate")

    /**
     * The string adapter serves all three playlist strings, and the long adapter serves both
     * bitrates.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(),
            "playlistFrameRate")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "playlistResolution")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "videoAverageBitrate")

    override fun fromJson(reader: JsonReader): AdVideoData {
        var playlistFrameRate: Double? = null
        var playlistResolution: String? = null
        var playlistVideoCodec: String? = null
        var playlistVideoRange: String? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a listed key and returns its index; for any other key it returns
            // -1 without consuming it, so the -1 branch must skip the name before the value. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> playlistFrameRate = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("playlistFrameRate", "playlistFrameRate",
                                reader)
                1 -> playlistResolution = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("playlistResolution", "playlistResolution",
                                reader)
                2 -> playlistVideoCodec = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("playlistVideoCodec", "playlistVideoCodec",
                                reader)
                3 -> playlistVideoRange = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("playlistVideoRange", "playlistVideoRange",
                                reader)
                4 -> videoAverageBitrate = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("videoAverageBitrate", "videoAverageBitrate",
                                reader)
                5 -> videoBitrate = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("videoBitrate", "videoBitrate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays and objects included, and
                    // leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A slot still null here means its key never appeared; the first such field in argument
        // order throws via missingProperty, so an object lacking only "videoBitrate" fails on that
        // name.
        return AdVideoData(playlistFrameRate ?:
                throw missingProperty("playlistFrameRate", "playlistFrameRate", reader),
                playlistResolution ?:
                        throw missingProperty("playlistResolution", "playlistResolution",
                                reader), playlistVideoCodec ?:
                throw missingProperty("playlistVideoCodec", "playlistVideoCodec", reader),
                playlistVideoRange ?:
                        throw missingProperty("playlistVideoRange", "playlistVideoRange",
                                reader), videoAverageBitrate ?:
                throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                videoBitrate ?:
                        throw missingProperty("videoBitrate", "videoBitrate", reader))
    }

    /**
     * A null AdVideoData is refused rather than written as JSON null; callers that need that must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdVideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlistFrameRate")
        doubleAdapter.toJson(writer, value_.playlistFrameRate)
        writer.name("playlistResolution")
        stringAdapter.toJson(writer, value_.playlistResolution)
        writer.name("playlistVideoCodec")
        stringAdapter.toJson(writer, value_.playlistVideoCodec)
        writer.name("playlistVideoRange")
        stringAdapter.toJson(writer, value_.playlistVideoRange)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdVideoData)"
}
