/*
 * Reads and writes MediaPayload as a JSON object with stream, tracking, playhead and thumbnails
 * keys, each handled by a delegate adapter obtained from Moshi. fromJson reads keys in any order,
 * skips unknown ones and clears one bit of mask0 per property found. If all four were found it
 * calls the constructor directly. Otherwise it reflectively calls the synthetic defaults
 * constructor, cached in constructorRef, so absent properties take the defaults declared in
 * MediaPayload. toJson names all four properties in declaration order.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

internal class MediaPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPayload>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("stream", "tracking", "playhead", "thumbnails")

    private val mediaPayloadStreamAdapter: JsonAdapter<MediaPayloadStream> =
        moshi.adapter(MediaPayloadStream::class.java, emptySet(), "stream")

    /**
     * Built from a parameterized type so Moshi decodes tracking as a map of string to map of
     * string to Any, rather than as a raw Map.
     */
    private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>> =

        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                Map::class.java,
                String::class.java,
                ParameterizedTypes.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            ),
            emptySet(),
            "tracking"
        )

    private val mediaPlayheadAdapter: JsonAdapter<MediaPlayhead> =
        moshi.adapter(MediaPlayhead::class.java, emptySet(), "playhead")

    private val nullableMediaThumbnailLinksAdapter: JsonAdapter<MediaThumbnailLinks?> =
        moshi.adapter(MediaThumbnailLinks::class.java, emptySet(), "thumbnails")

    @Volatile
    private var constructorRef: Constructor<MediaPayload>? = null

    override fun fromJson(reader: JsonReader): MediaPayload {
        var stream: MediaPayloadStream? = null
        var tracking: Map<String, Map<String, Any>>? = null
        var playhead: MediaPlayhead? = null
        var thumbnails: MediaThumbnailLinks? = null
        // Bits 0 to 3 stand for stream, tracking, playhead and thumbnails. A bit is cleared only
        // after its value is read, and for the first three only after the null check passes.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for stream, tracking or playhead throws; only omitting
                    // the key makes the property fall back to its default.
                    stream = (mediaPayloadStreamAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "stream",
                        "stream",
                        reader
                    ))
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    tracking = (mapOfStringMapOfStringAnyAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("tracking", "tracking", reader))
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    playhead = (mediaPlayheadAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "playhead",
                        "playhead",
                        reader
                    ))
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    thumbnails = nullableMediaThumbnailLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared, so the !! below cannot fail. For
        // {"stream":{...}} mask0 is 0xfffffffe, and the defaults constructor supplies an empty
        // tracking map, a new MediaPlayhead and null thumbnails.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MediaPayload(
                stream = stream!!,
                tracking = tracking!!,
                playhead = playhead!!,
                thumbnails = thumbnails
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: MediaPayload::class.java.getDeclaredConstructor(
                MediaPayloadStream::class.java,
                Map::class.java,
                MediaPlayhead::class.java,
                MediaThumbnailLinks::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Absent properties are passed as null and the trailing null fills the
            // DEFAULT_CONSTRUCTOR_MARKER slot; mask0 tells the constructor which arguments to
            // replace with defaults.
            localConstructor.newInstance(
                stream,
                tracking,
                playhead,
                thumbnails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaPayload?) {
        if (value_ == null) {
            // Rejects null rather than emitting JSON null; callers that need nulls wrap the
            // adapter with nullSafe().
            NullChecks.throwNpe("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("stream")
        mediaPayloadStreamAdapter.toJson(writer, value_.stream)
        writer.name("tracking")
        mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.tracking)
        writer.name("playhead")
        mediaPlayheadAdapter.toJson(writer, value_.playhead)
        writer.name("thumbnails")
        nullableMediaThumbnailLinksAdapter.toJson(writer, value_.thumbnails)
        writer.endObject()
    }

    /**
     * Capacity 34 is 21 characters of GeneratedJsonAdapter( plus 12 of MediaPayload plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MediaPayload").append(')')
    }
}
