/*
 * Reads and writes MediaPlaybackSelectionPayload as a JSON object with five keys, handing each
 * value to a type-specific adapter obtained from Moshi when this adapter is constructed. fromJson
 * gathers fields into locals in whatever order the keys arrive. It checks the two required fields
 * only after the object closes. toJson writes all five names in a fixed order through the same
 * adapters.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class MediaPlaybackSelectionPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaPlaybackSelectionPayload>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's branches 0 to
     * 4 rely on it. Reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "playbackId",
        "playback",
        "allowedCreatives",
        "tveAuth",
        "allowedInsertionVisuals",
    )
    /**
     * The last argument is the property name Moshi uses in its error messages for this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "playbackId")
    private val playbackSelectionPropertiesAdapter: JsonAdapter<PlaybackSelectionProperties> =
        moshi.adapter<PlaybackSelectionProperties>(
            PlaybackSelectionProperties::class.java, emptySet(), "playback"
        )
    /**
     * A nullable-typed adapter for a parameterized list of strings. It is shared by reads and
     * writes of allowedCreatives.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            ParameterizedTypes.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "allowedCreatives"
        )
    private val nullableTveAuthAdapter: JsonAdapter<TveAuth?> =
        moshi.adapter<TveAuth?>(TveAuth::class.java, emptySet(), "tveAuth")
    private val nullableListOfInsertionPointVisualElementTypeAdapter:
            JsonAdapter<List<InsertionPointVisualElementType>?> =
        moshi.adapter<List<InsertionPointVisualElementType>?>(
            ParameterizedTypes.newParameterizedType(
                MutableList::class.java, InsertionPointVisualElementType::class.java
            ), emptySet(), "allowedInsertionVisuals"
        )

    /**
     * 51 is only the initial capacity of the string builder; the output is the fixed text
     * assembled below.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("MediaPlaybackSelectionPayload")
        append(')')
    }

    /**
     * If a key appears more than once, the last value wins. For the three optional fields, an
     * explicit JSON null and a missing key both give null.
     */
    override fun fromJson(reader: JsonReader): MediaPlaybackSelectionPayload {
        var playbackId: String? = null
        var playback: PlaybackSelectionProperties? = null
        var allowedCreatives: List<String>? = null
        var tveAuth: TveAuth? = null
        var allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for a required field fails at once with unexpectedNull. An
                // absent key fails later, with missingProperty.
                0 -> playbackId = this.stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "playbackId", "playbackId", reader
                    )

                1 -> playback = this.playbackSelectionPropertiesAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "playback", "playback", reader
                    )

                2 -> allowedCreatives = this.nullableListOfStringAdapter.fromJson(reader)
                3 -> tveAuth = this.nullableTveAuthAdapter.fromJson(reader)
                4 -> allowedInsertionVisuals =
                    this.nullableListOfInsertionPointVisualElementTypeAdapter.fromJson(reader)

                -1 -> {
                    // This branch handles names not in options. Skipping both the name and its
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"playbackId":"p1","extra":1} reads p1, skips extra, and then fails here
        // with missingProperty for playback.
        reader.endObject()
        return MediaPlaybackSelectionPayload(
            playbackId = playbackId ?: throw JsonExceptions.missingProperty(
                "playbackId", "playbackId", reader
            ),
            playback = playback ?: throw JsonExceptions.missingProperty(
                "playback", "playback", reader
            ),
            allowedCreatives = allowedCreatives,
            tveAuth = tveAuth,
            allowedInsertionVisuals = allowedInsertionVisuals
        )
    }

    /**
     * A null payload throws instead of writing JSON null. The nullable fields are passed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: MediaPlaybackSelectionPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackId")
        this.stringAdapter.toJson(writer, value_.playbackId)
        writer.name("playback")
        this.playbackSelectionPropertiesAdapter.toJson(writer, value_.playback)
        writer.name("allowedCreatives")
        this.nullableListOfStringAdapter.toJson(writer, value_.allowedCreatives)
        writer.name("tveAuth")
        this.nullableTveAuthAdapter.toJson(writer, value_.tveAuth)
        writer.name("allowedInsertionVisuals")
        this.nullableListOfInsertionPointVisualElementTypeAdapter.toJson(
            writer, value_.allowedInsertionVisuals
        )
        writer.endObject()
    }
}
