/*
 * Maps a JSON object whose only known key is max_bitrate to a MediaXMultiVariantData and back. Any
 * other key is skipped, a JSON null throws at once, and an object without the key fails after
 * endObject.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class MediaXMultiVariantDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXMultiVariantData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max_bitrate")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "maxBitrate")

    override fun fromJson(reader: JsonReader): MediaXMultiVariantData {
        // The local starts as null so that after the loop, null means the key never appeared.
        var maxBitrate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> maxBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "maxBitrate",
                    "max_bitrate",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps an object such as
                    // {"other":[1,2],"max_bitrate":5} readable.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never runs, so this throws missingProperty for maxBitrate.
        return MediaXMultiVariantData(maxBitrate = maxBitrate ?: throw JsonExceptions.missingProperty(
            "maxBitrate",
            "max_bitrate",
            reader,
        ))
    }

    override fun toJson(writer: JsonWriter, value_: MediaXMultiVariantData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_bitrate")
        longAdapter.toJson(writer, value_.maxBitrate)
        writer.endObject()
    }

    /**
     * The capacity 44 covers 21 prefix characters, the 22-character type name and the parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("MediaXMultiVariantData")
                .append(')')
        }
}
