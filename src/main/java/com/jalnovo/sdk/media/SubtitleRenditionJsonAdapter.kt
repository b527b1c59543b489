/*
 * Reads and writes SubtitleRendition as a JSON object whose four keys map to the constructor
 * arguments, using child adapters obtained from Moshi once at construction. fromJson collects
 * values into nullable locals and skips unknown keys. It builds the object only after the closing
 * brace, so key order in the input does not matter. name, language and forced must be present and
 * non-null; role may be absent or null.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class SubtitleRenditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubtitleRendition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "language", "forced",
            "role")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built for the primitive boolean type, so a JSON null comes back as null from this adapter
     * and is turned into unexpectedNull in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forced")

    private val nullableSubtitleRoleAdapter: JsonAdapter<SubtitleRole?> =
            moshi.adapter(SubtitleRole::class.java, emptySet(), "role")

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): SubtitleRendition {
        var nameVar: String? = null
        var languageVar: String? = null
        // A boxed Boolean lets an unread forced key stay null, so it is reported as missing rather
        // than defaulting to false.
        var forcedVar: Boolean? = null
        var roleVar: SubtitleRole? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nameVar = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
                1 -> languageVar = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("language", "language", reader)
                2 -> forcedVar = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("forced", "forced", reader)
                // A missing role and a null role both leave roleVar null, so the two cases look
                // the same in the result.
                3 -> roleVar = nullableSubtitleRoleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Each required local is checked only after reading, so an absent key raises
        // missingProperty naming that field.
        @Suppress("DoubleBangOperator", "UnsafeCallOnNullableType")
        return SubtitleRendition(
                nameVar ?: throw JsonExceptions.missingProperty("name", "name", reader),
                languageVar ?: throw JsonExceptions.missingProperty("language", "language", reader),
                forcedVar ?: throw JsonExceptions.missingProperty("forced", "forced", reader),
                roleVar
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubtitleRendition?) {
        if (value_ == null) {
            NullChecks.reportNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("forced")
        booleanAdapter.toJson(writer, value_.forced)
        writer.name("role")
        nullableSubtitleRoleAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the length of GeneratedJsonAdapter(SubtitleRendition): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SubtitleRendition").append(')')
    }
}
