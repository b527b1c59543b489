/*
 * Maps BlogEntry to and from a JSON object with keys "id", "title" and "metadata", each handled by
 * a Moshi adapter obtained once in the constructor. When reading, id and metadata must be present
 * and non-null. Title may be absent or null, and then it stays null. Unknown keys are skipped.
 * Writing emits all three keys in the order id, title, metadata.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class BlogEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "metadata")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Declared with a nullable type so a JSON null title is accepted rather than rejected.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val metadataAdapter: JsonAdapter<Metadata> =
        moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): BlogEntry {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        
        while (reader.hasNext()) {
            // Matching is by position in options: 0 is id, 1 is title and 2 is metadata.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                
                // There is no null check here, so an absent or null title both leave the local as
                // null.
                1 -> title = titleAdapter.fromJson(reader)
                
                2 -> metadata = metadataAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("metadata", "metadata", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        return BlogEntry(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            title = title,
            metadata = metadata ?: throw JsonExceptions.missingProperty("metadata", "metadata", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: BlogEntry?) {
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
     * 31 = a 20-character prefix + 2 parentheses + the 9-character type name.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("BlogEntry").append(')')
    }
}
