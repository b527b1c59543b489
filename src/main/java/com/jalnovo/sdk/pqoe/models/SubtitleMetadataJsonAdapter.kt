/*
 * Converts a SubtitleMetadata to and from a JSON object with Moshi. Keys are matched against a
 * name table and read into nullable locals, then the object is built. Only areSubtitlesVisible is
 * required; the other four fields may be absent or null. Writing emits all five keys in table
 * order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubtitleMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitleMetadata>() {
    /**
     * A key's index here is its branch number in fromJson, so this order and the when branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("areSubtitlesVisible", "forced",
        "language", "name", "playlistTimedTextTrackType")

    /**
     * A primitive Boolean adapter for the required flag. The nullable adapter below serves the
     * optional forced.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "areSubtitlesVisible")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forced")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "language")

    /**
     * The track type is read as one of the TimedTextTrackType constants.
     */
    private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
        moshi.adapter(TimedTextTrackType::class.java, emptySet(), "playlistTimedTextTrackType")

    /**
     * Keys may come in any order. A repeated key keeps its last value, and unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): SubtitleMetadata {
        var areSubtitlesVisible: Boolean? = null
        var forced: Boolean? = null
        var language: String? = null
        var name: String? = null
        var playlistTimedTextTrackType: TimedTextTrackType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for the visibility flag throws immediately. If the key is
                // missing, the local stays null and the error comes at construction.
                0 -> areSubtitlesVisible = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("areSubtitlesVisible", "areSubtitlesVisible", reader)
                1 -> forced = nullableBooleanAdapter.fromJson(reader)
                2 -> language = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> playlistTimedTextTrackType = nullableTimedTextTrackTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"areSubtitlesVisible":true} yields visible metadata with forced, language,
        // name and track type all null, while {} throws missingProperty.
        return SubtitleMetadata(
            areSubtitlesVisible = areSubtitlesVisible ?: throw Util.missingProperty(
                "areSubtitlesVisible", "areSubtitlesVisible", reader),
            forced = forced,
            language = language,
            name = name,
            playlistTimedTextTrackType = playlistTimedTextTrackType
        )
    }

    /**
     * A null value throws, so nullable callers must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubtitleMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areSubtitlesVisible")
        booleanAdapter.toJson(writer, value_.areSubtitlesVisible)
        writer.name("forced")
        nullableBooleanAdapter.toJson(writer, value_.forced)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("playlistTimedTextTrackType")
        nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of "GeneratedJsonAdapter(SubtitleMetadata)": 21, plus 16,
     * plus 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SubtitleMetadata").append(')')
    }
}
