/*
 * Reads and writes CodecAttributes as a JSON object with the keys video and
 * supportsMultiCodecMaster. Both fields are nullable, so fromJson makes no required-field checks:
 * an absent key and an explicit null both give null, and unknown keys are skipped. The list
 * adapter is built for List<SupportedCodec> through Types.newParameterizedType, so each element
 * goes through Moshi's SupportedCodec adapter.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CodecAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CodecAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("video", "supportsMultiCodecMaster")
    private val nullableListOfSupportedCodecAdapter: JsonAdapter<List<SupportedCodec>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SupportedCodec::class.java), emptySet(), "video")
    /**
     * The boxed Boolean type lets a JSON null read as null instead of failing as a primitive
     * would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportsMultiCodecMultiVariantPlaylist")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CodecAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): CodecAttributes {
        var video: List<SupportedCodec>? = null
        var supportsMultiCodecMultiVariantPlaylist: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    }
                0 -> {
                    // A repeated video key replaces the earlier list rather than merging with it.
                    video = nullableListOfSupportedCodecAdapter.fromJson(reader)
                    }
                1 -> supportsMultiCodecMultiVariantPlaylist = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CodecAttributes(
            video = video,
            supportsMultiCodecMultiVariantPlaylist = supportsMultiCodecMultiVariantPlaylist
        )
    }

    override fun toJson(writer: JsonWriter, value_: CodecAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always named, and null values appear in the output only if the writer
        // serializes nulls.
        writer.name("video")
        nullableListOfSupportedCodecAdapter.toJson(writer, value_.video)
        // Written under the @Json name, matching the key fromJson reads.
        writer.name("supportsMultiCodecMaster")
        nullableBooleanAdapter.toJson(writer, value_.supportsMultiCodecMultiVariantPlaylist)
        writer.endObject()
    }
}
