/*
 * Converts AdSubtitleData to and from JSON with one required Boolean and two nullable strings.
 * fromJson accepts keys in any order and skips unknown ones. After the object closes, it checks
 * that subtitleVisibility was seen. The two strings need no check, since null is a valid value for
 * them.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class AdSubtitleDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSubtitleData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subtitleVisibility",
            "playlistSubtitleLanguage", "playlistSubtitleName")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
                    "subtitleVisibility")

    /**
     * One nullable String adapter serves both string fields.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "playlistSubtitleLanguage")

    override fun fromJson(reader: JsonReader): AdSubtitleData {
        var subtitleVisibility: Boolean? = null
        var playlistSubtitleLanguage: String? = null
        var playlistSubtitleName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> subtitleVisibility = booleanAdapter.fromJson(reader) ?: throw
                JsonExceptions.unexpectedNull("subtitleVisibility", "subtitleVisibility", reader)
                // An absent key and an explicit JSON null both leave the value null, so the result
                // cannot tell them apart.
                1 -> playlistSubtitleLanguage = stringNullableAdapter.fromJson(reader)
                2 -> playlistSubtitleName = stringNullableAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"playlistSubtitleName": "x"} with no subtitleVisibility throws missingProperty
        // here. The same input with "subtitleVisibility": true added yields a null language and
        // the name x.
        return AdSubtitleData(
                subtitleVisibility = subtitleVisibility ?: throw
                JsonExceptions.missingProperty("subtitleVisibility", "subtitleVisibility", reader),
                playlistSubtitleLanguage = playlistSubtitleLanguage,
                playlistSubtitleName = playlistSubtitleName
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdSubtitleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitleVisibility")
        booleanAdapter.toJson(writer, value_.subtitleVisibility)
        writer.name("playlistSubtitleLanguage")
        stringNullableAdapter.toJson(writer, value_.playlistSubtitleLanguage)
        writer.name("playlistSubtitleName")
        stringNullableAdapter.toJson(writer, value_.playlistSubtitleName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdSubtitleData)"
    }
}
