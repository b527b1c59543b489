/*
 * Converts ContentData.Audio to and from a JSON object with the keys id and type, using one
 * nullable String adapter for both fields. When type is absent, fromJson routes through Audio's
 * defaults constructor, so type becomes ContentDataType.Audio.apiValue. That reflective
 * constructor is looked up once and kept in cachedConstructor.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class ContentData_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData.Audio>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Volatile so that other threads using the adapter see the cached constructor once it is
     * stored.
     */
    @Volatile
    private var cachedConstructor: Constructor<ContentData.Audio>? = null

    override fun fromJson(reader: JsonReader): ContentData.Audio {
        var id: String? = null
        var type: String? = null
        // A cleared bit marks a parameter that was read; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no tracked bit, so a missing id stays null on either construction path.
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
        // -3 is -1 with bit 1 cleared, meaning type was present. If it was present as JSON null,
        // it stays null instead of taking the default.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return ContentData.Audio(
                id = id,
                type = type
            )
        } else {
            // For example, {"id":"a"} leaves mask0 at -1, so the defaults constructor fills type
            // with the Audio apiValue.
            @Suppress("DEPRECATION")
            return this.cachedConstructor?.newInstance(id, type, mask0, null) ?: ContentData.Audio::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ContentData_AudioJsonAdapter.cachedConstructor = this
            }.newInstance(
                id,
                type,
                mask0,
                null
            )
        }
    }

    /**
     * Throws for a null Audio. Both fields are written even when null, subject to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ContentData.Audio?) {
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

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ContentData.Audio")
                .append(')')
    }
}
