/*
 * Reads and writes a MediaXMarker as a JSON object with a string id and a long time. Both keys
 * must be present and non-null, unknown keys are skipped, and toJson always writes id before time.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

internal class MediaXMarkerJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXMarker>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): MediaXMarker {
        reader.beginObject()
        var id: String? = null
        var time: Long? = null
        while (reader.hasNext()) {
            // Index 0 is id and 1 is time, following the order given to Options.of; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "id", "id", reader
                )
                1 -> time = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("time", "time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both skipped so that the reader stays on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the call throws missingProperty,
        // checking id before time.
        return MediaXMarker(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            time = time ?: throw JsonExceptions.missingProperty("time", "time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXMarker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    /**
     * The capacity 34 matches the result: 21 for the prefix, 12 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("MediaXMarker")
                .append(')')
        }
}
