/*
 * Reads and writes a [VideoResolution] as a JSON object whose only key is "max", a list of
 * [PixelDimensions] handled by Moshi's list adapter for that element type. Unlike the
 * required-field adapters, nothing here throws on an absent key; the field just stays null.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The adapter Moshi looks up for [VideoResolution] (in the form of Moshi codegen's): `max` may be absent. */
class VideoResolutionJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResolution>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max")

    private val nullableListOfPixelDimensionsAdapter: JsonAdapter<List<PixelDimensions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PixelDimensions::class.java), emptySet(), "max")

    override fun fromJson(reader: JsonReader): VideoResolution {
        var max: List<PixelDimensions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The result is kept without a null check. {} or {"other":1} therefore gives
                // VideoResolution(null).
                0 -> max = nullableListOfPixelDimensionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VideoResolution(max)
    }

    override fun toJson(writer: JsonWriter, value: VideoResolution?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when max is null; whether "max":null then appears depends on the
        // writer's serializeNulls setting.
        writer.name("max")
        nullableListOfPixelDimensionsAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoResolution)"
}
