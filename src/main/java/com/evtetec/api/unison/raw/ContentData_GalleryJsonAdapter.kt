/*
 * Reads and writes ContentData.Gallery as a JSON object of id and type, sharing a single String
 * adapter between the two fields. fromJson tracks whether type was seen. If it was not, Gallery is
 * created through its reflective defaults constructor, which supplies
 * ContentDataType.Gallery.apiValue and is reused via cachedConstructor after the first lookup.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class ContentData_GalleryJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData.Gallery>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Filled on the first use of the defaults path; volatile makes the stored reference visible
     * across threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<ContentData.Gallery>? = null

    override fun fromJson(reader: JsonReader): ContentData.Gallery {
        var id: String? = null
        var type: String? = null
        // A cleared bit marks a parameter that was read; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys fall to -1 and are skipped; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> {
                    type = idAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only type sets a bit (bit 1, value 2), so -3 means it appeared in the JSON, even if only
        // as null.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return ContentData.Gallery(
                id = id,
                type = type
            )
        } else {
            // Here mask0 is still -1. The constructor receives id, a null type, the mask and a
            // null marker, and uses the Gallery default for type.
            @Suppress("DEPRECATION")
            return this.cachedConstructor?.newInstance(id, type, mask0, null) ?: ContentData.Gallery::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ContentData_GalleryJsonAdapter.cachedConstructor = this
            }.newInstance(
                id,
                type,
                mask0,
                null
            )
        }
    }

    /**
     * A null Gallery throws; wrap with nullSafe() to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ContentData.Gallery?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        idAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContentData.Gallery")
            .append(')')
    }
}
