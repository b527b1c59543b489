/*
 * Converts BlogComponent to and from a JSON object with keys type, data, refresh and tags, handing
 * each value to a Moshi adapter built in the constructor. Reading collects values into nullable
 * locals. It rejects a missing or null type or data and a null tags, and records in an int mask
 * which of refresh and tags were read. When both were read it calls the primary constructor;
 * otherwise it calls a cached reflective constructor that takes the mask and fills in defaults.
 * Writing emits all four keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects
import unnamed.JsonExceptions
import unnamed.NullErrors
import unnamed.ParameterizedTypes
import unnamed.SetUtilsKt

class BlogComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BlogComponent>() {
    /**
     * Key positions set both the selectName indexes below and the mask bits: refresh is position 2
     * (bit 4) and tags is position 3 (bit 8).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")
    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, SetUtilsKt.emptySet(), "type")
    private val dataAdapter: JsonAdapter<Blog> = moshi.adapter(Blog::class.java, SetUtilsKt.emptySet(), "data")
    private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, SetUtilsKt.emptySet(), "refresh")
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), SetUtilsKt.emptySet(), "tags")
    /**
     * Looked up on the first use of the defaults path and reused after that; it is volatile so
     * other threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<BlogComponent>? = null

    override fun fromJson(reader: JsonReader): BlogComponent {
        reader.beginObject()
        var type: String? = null
        var blog: Blog? = null
        var updates: Updates? = null
        var tags: List<String>? = null
        // Each cleared bit marks a defaulted parameter whose value was read
        var mask = -1
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue
                            }
                            tags = tagsAdapter.fromJson(reader)
                            if (tags == null) {
                                throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                            }
                            mask = mask and 8.inv()
                            continue
                        }
                        // An explicit null refresh still clears its bit, so the null is kept
                        // rather than replaced by the default.
                        updates = refreshAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                        continue
                    }
                    blog = dataAdapter.fromJson(reader)
                    if (blog == null) {
                        // The error reports the property as data_ even though the JSON key is
                        // data.
                        throw JsonExceptions.unexpectedNull("data_", "data", reader)
                    }
                    continue
                }
                type = typeAdapter.fromJson(reader)
                if (type == null) {
                    throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
                continue
            }
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, so both refresh and tags were read; JSON with only
        // type and data leaves the mask at -1 and takes the else branch.
        if (mask == -13) {
            if (type == null) {
                throw JsonExceptions.missingProperty("type", "type", reader)
            }
            if (blog == null) {
                throw JsonExceptions.missingProperty("data_", "data", reader)
            }
            return BlogComponent(type, blog, updates, tags!!)
        } else {
            // Some defaulted values are missing: use the synthetic constructor that applies defaults by mask
            var constructor = cachedConstructor
            if (constructor == null) {
                val parameterTypes = arrayOf(String::class.java, Blog::class.java,
                        Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                constructor = BlogComponent::class.java.getDeclaredConstructor(*parameterTypes)
                cachedConstructor = constructor
            }
            if (type == null) {
                throw JsonExceptions.missingProperty("type", "type", reader)
            }
            if (blog == null) {
                throw JsonExceptions.missingProperty("data_", "data", reader)
            }
            // Bits still set select defaults: JSON with tags but no refresh gives mask -9, so
            // refresh gets its default.
            val result = constructor.newInstance(type, blog, updates, tags, mask, null)
            return result
        }
    }

    /**
     * A null value goes to NullErrors.throwNullPointer rather than being written as JSON null.
     */
    fun writeBlogComponent(writer: JsonWriter, value_: BlogComponent?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("type")
            typeAdapter.toJson(writer, value_.type)
            writer.name("data")
            dataAdapter.toJson(writer, value_.data)
            writer.name("refresh")
            refreshAdapter.toJson(writer, value_.refresh)
            writer.name("tags")
            tagsAdapter.toJson(writer, value_.tags)
            writer.endObject()
        } else {
            NullErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toJson(writer: JsonWriter, value_: BlogComponent?) {
        writeBlogComponent(writer, value_)
    }

    override fun toString(): String {
        // 35 is the exact length: 21 characters for GeneratedJsonAdapter(, 13 for BlogComponent
        // and 1 for the closing parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("BlogComponent").append(')').toString()
    }
}
