/*
 * Reads and writes AudioRendition as a JSON object with the keys name, language and role. One
 * String adapter serves the first two keys, and a nullable AudioRole adapter serves the third.
 * fromJson collects the fields in any order and checks the required ones only after the object
 * closes.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioRenditionJsonAdapter(moshi: Moshi) : JsonAdapter<AudioRendition>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "language", "role")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableAudioRoleAdapter: JsonAdapter<AudioRole?> =
        moshi.adapter(AudioRole::class.java, emptySet(), "role")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AudioRendition").append(')')
    }

    override fun fromJson(reader: JsonReader): AudioRendition {
        var name: String? = null
        var language: String? = null
        var role: AudioRole? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, and a repeated key keeps the last value.
                    reader.skipName()
                    reader.skipValue()
                    }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A name that is present but null fails here with unexpectedNull, while an
                    // absent name fails later with missingProperty.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                2 -> {
                    // There is no null check here, so an explicit null and an absent role both
                    // leave null.
                    role = nullableAudioRoleAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, {"name":"Main","role":"PRIMARY"} has no language, so construction throws
        // missingProperty for language.
        return AudioRendition(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            role = role
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioRendition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        // Role is always named here, but whether a null role appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("role")
        nullableAudioRoleAdapter.toJson(writer, value_.role)
        writer.endObject()
    }
}
