/*
 * Reads and writes MediaXBreak as a JSON object with snake_case keys, using one Moshi adapter per
 * value type obtained at construction. fromJson collects each recognised value into a nullable
 * local and only then builds the data class. It throws missingProperty for an absent id,
 * content_type or start_position and leaves the three optional values null. toJson writes all six
 * keys in a fixed order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.evtetec.dmp.sgai.amp.data.ContentType
import unnamed.JsonExceptions
import com.evtetec.dmp.sgai.amp.data.SeekableState

class MediaXBreakJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaXBreak>() {
    /**
     * These positions are the indices selectName returns, matching the when branches 0 to 5 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "content_type", "start_position", "end_position", "planned_duration",
            "seekable_state")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val contentTypeAdapter: JsonAdapter<ContentType> =
        moshi.adapter(ContentType::class.java, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "startPositionMs")

    /**
     * Shared by end_position and planned_duration; it is requested with the boxed Long type so a
     * null result is allowed.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "endPositionMs")

    private val nullableSeekableStateAdapter: JsonAdapter<SeekableState?> =
        moshi.adapter(SeekableState::class.java, emptySet(), "seekableState")

    /**
     * Capacity 33 is 21 prefix characters, 11 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MediaXBreak")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MediaXBreak {
        var id: String? = null
        var type: ContentType? = null
        var startPositionMs: Long? = null
        var endPositionMs: Long? = null
        var plannedDurationMs: Long? = null
        var seekableState: SeekableState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id",
                        "id", reader)
                // The error names both the Kotlin property type and the JSON key content_type, so
                // the message points at both.
                1 -> type = contentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
                        "content_type", reader)
                2 -> startPositionMs = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("startPositionMs",
                        "start_position", reader)
                // Optional values accept null from their adapters; an explicit null and an absent
                // key both leave the local null.
                3 -> endPositionMs = nullableLongAdapter.fromJson(reader)
                4 -> plannedDurationMs = nullableLongAdapter.fromJson(reader)
                5 -> seekableState = nullableSeekableStateAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options are skipped whole, so extra fields in the payload don't
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after endObject, so a required key may appear anywhere in
        // the object.
        return MediaXBreak(
                id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                type = type ?: throw JsonExceptions.missingProperty("type", "content_type", reader),
                startPositionMs = startPositionMs ?: throw JsonExceptions.missingProperty("startPositionMs",
                        "start_position", reader),
                endPositionMs = endPositionMs,
                plannedDurationMs = plannedDurationMs,
                seekableState = seekableState
        )
    }

    /**
     * Nullable properties are written as JSON null values; whether the writer emits or drops such
     * pairs depends on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MediaXBreak?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("content_type")
        contentTypeAdapter.toJson(writer, value.type)
        writer.name("start_position")
        longAdapter.toJson(writer, value.startPositionMs)
        writer.name("end_position")
        nullableLongAdapter.toJson(writer, value.endPositionMs)
        writer.name("planned_duration")
        nullableLongAdapter.toJson(writer, value.plannedDurationMs)
        writer.name("seekable_state")
        nullableSeekableStateAdapter.toJson(writer, value.seekableState)
        writer.endObject()
    }
}
