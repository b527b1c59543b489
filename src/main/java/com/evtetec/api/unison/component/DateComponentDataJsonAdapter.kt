/*
 * Reads and writes DateComponentData as a JSON object with the keys id, content, value, semantics
 * and format. Every property is nullable and has no default. As a result, fromJson leaves any
 * missing key as null and calls the constructor directly, with no required-field checks and no
 * default mask. The adapters are obtained from Moshi once, at construction.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DateComponentDataJsonAdapter(moshi: Moshi) : JsonAdapter<DateComponentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "value", "semantics",
            "format")

    /**
     * One String adapter is shared by all four string properties. It is nullable, so a JSON null
     * passes straight through.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java, emptySet(),
            "content")

    override fun fromJson(reader: JsonReader): DateComponentData {
        var id: String? = null
        var content: Content? = null
        var value: String? = null
        var semantics: String? = null
        var format: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a key that is absent from the
                // input stays null.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                2 -> value = stringAdapter.fromJson(reader)
                3 -> semantics = stringAdapter.fromJson(reader)
                4 -> format = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateComponentData(
                id = id,
                content = content,
                value = value,
                semantics = semantics,
                format = format
        )
    }

    override fun toJson(writer: JsonWriter, value: DateComponentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null. Whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("semantics")
        stringAdapter.toJson(writer, value.semantics)
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("DateComponentData")
        append(')')
    }
}
