/*
 * Converts AudioMetadata to and from JSON with Moshi. audioChannels and audioCodec may be absent
 * or null, and the other three fields are required. fromJson collects keys into local slots and
 * checks the required ones only after the object ends, and toJson writes all five names in a fixed
 * order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

class AudioMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AudioMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("audioChannels",
            "audioCodec", "language", "name", "playlistAudioTrackType")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which turns a JSON null into null,
     * whereas a primitive int adapter would not accept it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "audioChannels")

    /**
     * The same String type backs both adapters; only the declared nullability differs, and it
     * decides whether a null read is kept or rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "audioCodec")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "language")

    private val audioTrackTypeAdapter: JsonAdapter<AudioTrackType> =
            moshi.adapter(AudioTrackType::class.java, emptySet(),
            "playlistAudioTrackType")

    override fun fromJson(reader: JsonReader): AudioMetadata {
        var audioChannels: Int? = null
        var audioCodec: String? = null
        var language: String? = null
        var name: String? = null
        var playlistAudioTrackType: AudioTrackType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional fields are stored as read, so a JSON null leaves them null, the same as
                // an absent key.
                0 -> audioChannels = nullableIntAdapter.fromJson(reader)
                1 -> audioCodec = nullableStringAdapter.fromJson(reader)
                2 -> language = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("language", "language", reader)
                3 -> name = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("name", "name", reader)
                4 -> playlistAudioTrackType = audioTrackTypeAdapter.fromJson(reader) ?:
                        throw unexpectedNull("playlistAudioTrackType",
                                "playlistAudioTrackType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required slots are checked. For example, {"language":"en","name":"Main"}
        // fails with missingProperty for playlistAudioTrackType, while a missing audioChannels
        // simply becomes null.
        return AudioMetadata(audioChannels, audioCodec, language ?:
                throw missingProperty("language", "language", reader), name ?:
                throw missingProperty("name", "name", reader),
                playlistAudioTrackType ?:
                        throw missingProperty("playlistAudioTrackType",
                                "playlistAudioTrackType", reader))
    }

    /**
     * For a null audioChannels or audioCodec, Moshi's writer emits null, or it drops the name as
     * well unless it serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: AudioMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audioChannels")
        nullableIntAdapter.toJson(writer, value_.audioChannels)
        writer.name("audioCodec")
        nullableStringAdapter.toJson(writer, value_.audioCodec)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("playlistAudioTrackType")
        audioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioMetadata)"
}
