/*
 * Converts AdAudioData to and from a JSON object through Moshi. While reading, each name is
 * matched against a prebuilt options table and its value is handed to an Int or String adapter
 * that Moshi supplied when the adapter was built. Parsed values collect in nullable locals, and
 * all four are checked only after the whole object has been read. Writing emits the four fields in
 * a fixed order through the same adapters.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class AdAudioDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdAudioData>() {
    /**
     * selectName returns a name's position in this table, and that position is what the when in
     * fromJson branches on, so the two must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage",
            "playlistAudioName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "playlistAudioChannels")

    /**
     * A single String adapter serves the codec, language and name properties alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playlistAudioCodec")

    override fun fromJson(reader: JsonReader): AdAudioData {
        var playlistAudioChannels: Int? = null
        var playlistAudioCodec: String? = null
        var playlistAudioLanguage: String? = null
        var playlistAudioName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, while an absent key
                // fails later, when the object is built; a repeated key just overwrites the
                // earlier value.
                0 -> playlistAudioChannels = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioChannels", "playlistAudioChannels", reader)
                1 -> playlistAudioCodec = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioCodec", "playlistAudioCodec",
                        reader)
                2 -> playlistAudioLanguage = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioLanguage",
                        "playlistAudioLanguage", reader)
                3 -> playlistAudioName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playlistAudioName",
                        "playlistAudioName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is stepped over together with its value, so extra fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, so presence is checked only here; for example, an object
        // without playlistAudioName throws missingProperty even when the other three fields
        // parsed.
        return AdAudioData(
                playlistAudioChannels = playlistAudioChannels ?: throw JsonExceptions.missingProperty("playlistAudioChannels",
                        "playlistAudioChannels", reader),
                playlistAudioCodec = playlistAudioCodec ?: throw JsonExceptions.missingProperty("playlistAudioCodec", "playlistAudioCodec", reader),
                playlistAudioLanguage = playlistAudioLanguage ?: throw JsonExceptions.missingProperty("playlistAudioLanguage",
                        "playlistAudioLanguage", reader),
                playlistAudioName = playlistAudioName ?: throw JsonExceptions.missingProperty("playlistAudioName", "playlistAudioName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdAudioData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlistAudioChannels")
        intAdapter.toJson(writer, value_.playlistAudioChannels)
        writer.name("playlistAudioCodec")
        stringAdapter.toJson(writer, value_.playlistAudioCodec)
        writer.name("playlistAudioLanguage")
        stringAdapter.toJson(writer, value_.playlistAudioLanguage)
        writer.name("playlistAudioName")
        stringAdapter.toJson(writer, value_.playlistAudioName)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 characters for "GeneratedJsonAdapter(", 11 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AdAudioData").append(')')
    }
}
