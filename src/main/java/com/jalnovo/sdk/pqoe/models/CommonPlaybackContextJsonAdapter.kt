/*
 * Reads and writes CommonPlaybackContext as a JSON object with Moshi. fromJson matches each key
 * against options, passes its value to one of three adapters fetched from Moshi at construction,
 * and skips unknown keys. Only playheadPosition is required. toJson writes all four keys in a
 * fixed order with the same adapters.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class CommonPlaybackContextJsonAdapter(moshi: Moshi) : JsonAdapter<CommonPlaybackContext>() {
    /**
     * The indices of these names must match the when branches in fromJson, so reorder both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adMetadata",
            "liveLatencyAmount",
            "playheadPosition",
            "segmentPosition")

    private val nullableAdMetadataAdapter: JsonAdapter<AdMetadata?> = moshi.adapter(AdMetadata::class.java,
            emptySet(), "adMetadata")

    /**
     * The boxed Long type lets the value be null; this one adapter serves both liveLatencyAmount
     * and segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "liveLatencyAmount")

    /**
     * The primitive long type is used only for the required playheadPosition.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "playheadPosition")

    override fun fromJson(reader: JsonReader): CommonPlaybackContext {
        reader.beginObject()
        var adMetadata: AdMetadata? = null
        var liveLatencyAmount: Long? = null
        var playheadPosition: Long? = null
        var segmentPosition: Long? = null
        while (reader.hasNext()) {
            // A name outside options gives -1 and falls to else; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> adMetadata = nullableAdMetadataAdapter.fromJson(reader)
                1 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                // A JSON null here throws unexpectedNull, while an absent key is caught after the
                // loop as missingProperty.
                2 -> playheadPosition = longAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                3 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommonPlaybackContext(
                adMetadata = adMetadata,
                liveLatencyAmount = liveLatencyAmount,
                playheadPosition = playheadPosition
                        ?: throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader),
                segmentPosition = segmentPosition
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonPlaybackContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null values appear in the output depends on the writer's serializeNulls setting.
        writer.name("adMetadata")
        nullableAdMetadataAdapter.toJson(writer, value_.adMetadata)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.endObject()
    }

    /**
     * The capacity 43 is the length of the returned text: 21 for the prefix, 21 for the name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CommonPlaybackContext")
        append(')')
    }
}
