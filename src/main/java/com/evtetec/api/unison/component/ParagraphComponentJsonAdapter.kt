/*
 * Converts ParagraphComponent to and from a JSON object keyed type, data and tags. fromJson
 * requires non-null type and data, rejects an explicit null for tags and skips unrecognized keys.
 * A bit mask records whether tags appeared. When it did, the public constructor runs; otherwise a
 * synthetic constructor, found by reflection once and cached in a volatile field, applies the
 * empty-list default. toJson writes the three properties in declaration order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.Paragraph
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Moshi codegen adapter for the [ParagraphComponent] class.
 */
class ParagraphComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphComponent>() {
    private val options = JsonReader.Options.of("type", "data", "tags")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val dataAdapter = moshi.adapter<Paragraph>(Paragraph::class.java, emptySet(), "data")
    private val tagsAdapter = moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): ParagraphComponent {
        reader.beginObject()

        var type: String? = null
        var data: Paragraph? = null
        var tags: List<String>? = null

        // Cleared bits mark defaulted parameters that were read from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull, while
                    // a key that never appears fails later with missingProperty.
                    if (type == null) throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) throw JsonExceptions.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // The null check comes before the mask update, so a cleared bit 4 guarantees
                    // that tags is non-null.
                    if (tags == null) throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                    mask = (mask) and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -5 means tags was read and is non-null, which is why tags!! below cannot
        // throw. For {"type":"t","data":{...}} the mask stays -1 and tags becomes emptyList().
        return if (mask == -5) {
            ParagraphComponent(
                type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                tags!!
            )
        } else {
            // The reflective lookup runs only while the cache is empty. Concurrent first calls may
            // each perform it, and each stores the same constructor.
            @Suppress("UNCHECKED_CAST") val ctor = constructor ?: ParagraphComponent::class.java.getDeclaredConstructor(
                String::class.java,
                Paragraph::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            )
                .apply { constructor = this }
            // On this path tags is null, and the mask tells the constructor to substitute
            // emptyList().
            ctor.newInstance(type ?: throw JsonExceptions.missingProperty("type", "type", reader), data ?: throw JsonExceptions.missingProperty("data_", "data", reader), tags, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParagraphComponent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    // Cached synthetic constructor used when default values are needed.
    @Volatile
    private var constructor: Constructor<ParagraphComponent>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(ParagraphComponent)"
    }
}
