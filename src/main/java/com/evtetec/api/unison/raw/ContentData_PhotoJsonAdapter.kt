/*
 * Reads and writes ContentData.Photo as a JSON object with the keys "id" and "type". fromJson
 * scans the object key by key and then chooses how to build the object. If "type" was seen, it
 * calls the two-argument constructor directly. If not, it builds the object by reflection through
 * a cached constructor that takes an extra bitmask and marker. toJson writes both keys in a fixed
 * order through the one shared String adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class ContentData_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData.Photo>() {

    /**
     * The key order fixes what selectName returns: 0 for "id", 1 for "type" and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")
    /**
     * One nullable String adapter serves both fields, so an explicit JSON null leaves the field
     * null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    @Volatile
    private var constructorCache: Constructor<ContentData.Photo>? = null

    override fun fromJson(reader: JsonReader): ContentData.Photo {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        // The mask starts with all bits set; -3 clears bit 1, the position of the second
        // constructor parameter. Even "type": null sets it, so a null that is present is passed as
        // null and not replaced by the default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values, nested or not, are skipped, so extra fields
                    // never make parsing fail.
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = -3
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            return ContentData.Photo(id, type)
        } else {
            // "type" was absent: go through the synthetic constructor so its default value applies
            val constructorCache = this.constructorCache ?: com.evtetec.api.unison.raw.ContentData.Photo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // The mask reaches this line as -1 with bit 1 still set, which makes the constructor
            // use the default for "type"; the trailing null fills the marker parameter.
            return constructorCache.newInstance(id, type, mask, null)
        }
    }


    override fun toJson(writer: JsonWriter, value: ContentData.Photo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written; for a null value, whether the key appears depends on the
        // writer's serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 39 equals the length of the appended text, so the builder never grows.
        return StringBuilder(39).append("GeneratedJsonAdapter(ContentData.Photo)").toString()
    }
}
