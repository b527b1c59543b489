/*
 * Converts Blog to and from a JSON object keyed "id", "title" and "metadata", reusing one Moshi
 * adapter per property created at construction. fromJson fills nullable locals in a loop over the
 * object's names. After endObject it checks that id and metadata were found, while title is
 * optional. toJson expects a non-null Blog and writes the keys in declaration order.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class BlogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Blog>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "metadata")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val metadataAdapter: JsonAdapter<Metadata> =
        moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): Blog {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or metadata is rejected immediately with unexpectedNull,
                // which names the property.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("id", "id", reader)

                1 -> title = titleAdapter.fromJson(reader)

                2 -> metadata = metadataAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("metadata", "metadata", reader)

                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName is needed before
                    // skipValue discards the value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Blog(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            title = title,
            metadata = metadata ?: throw JsonExceptions.missingProperty("metadata", "metadata", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Blog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }

    /**
     * 26 = a 20-character prefix + 2 parentheses + the 4-character type name.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter").append('(').append("Blog").append(')')
    }
}
