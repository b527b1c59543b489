/*
 * Converts Blog.Entry to and from a JSON object with keys primaryText, detailTags, content,
 * actions and attributes. Reading requires primaryText and content and refuses a null detailTags
 * but allows it to be absent. actions and attributes may be null or absent. Only detailTags is
 * tracked in the mask, so an entry that has it uses the primary constructor and one that lacks it
 * uses a cached reflective constructor that supplies its default. The attributes value here is the
 * componentfeed Attributes type, not Blog.Attributes.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.DetailTag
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

class Blog_EntryJsonAdapter(moshi: Moshi) : JsonAdapter<Blog.Entry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("primaryText", "detailTags", "content", "actions", "attributes")
    /**
     * Declared nullable, but fromJson throws on a null primaryText.
     */
    private val primaryTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, SetUtilsKt.emptySet(), "primaryText")
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, DetailTag::class.java), SetUtilsKt.emptySet(), "detailTags")
    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java, SetUtilsKt.emptySet(), "content")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, SetUtilsKt.emptySet(), "actions")
    private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java, SetUtilsKt.emptySet(), "attributes")
    /**
     * Looked up once on the first entry without detailTags; it is volatile so other threads see
     * the stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Blog.Entry>? = null

    override fun fromJson(reader: JsonReader): Blog.Entry {
        reader.beginObject()
        var primaryText: String? = null
        var detailTags: List<DetailTag>? = null
        var content: Content? = null
        var actions: Actions? = null
        var attributes: Attributes? = null
        // Each cleared bit marks a defaulted parameter whose value was read
        var mask = -1
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    continue
                                }
                                attributes = attributesAdapter.fromJson(reader)
                                continue
                            }
                            actions = actionsAdapter.fromJson(reader)
                            continue
                        }
                        content = contentAdapter.fromJson(reader)
                        if (content == null) {
                            throw JsonExceptions.unexpectedNull("content", "content", reader)
                        }
                        continue
                    }
                    detailTags = detailTagsAdapter.fromJson(reader)
                    if (detailTags == null) {
                        throw JsonExceptions.unexpectedNull("detailTags", "detailTags", reader)
                    }
                    // Assigning -3 is the same as clearing bit 2 of -1 (detailTags is position 1),
                    // because no other bit is tracked; tracking another key would need and-masking
                    // as in the other adapters.
                    mask = -3
                    continue
                }
                primaryText = primaryTextAdapter.fromJson(reader)
                if (primaryText == null) {
                    throw JsonExceptions.unexpectedNull("primaryText", "primaryText", reader)
                }
                continue
            }
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        // True only when detailTags was read; primaryText and content are still checked because
        // neither of them affects the mask.
        if (mask == -3) {
            if (primaryText == null) {
                throw JsonExceptions.missingProperty("primaryText", "primaryText", reader)
            }
            if (content == null) {
                throw JsonExceptions.missingProperty("content", "content", reader)
            }
            // detailTags!! only narrows the type: reaching here means it was read and passed its
            // null check.
            return Blog.Entry(primaryText, detailTags!!, content, actions, attributes)
        }
        // Some defaulted values are missing: use the synthetic constructor that applies defaults by mask
        var constructor: Constructor<Blog.Entry> = cachedConstructor
                ?: run {
                    // These types mirror Blog.Entry's five parameters plus the int mask and the
                    // marker, and they must match the synthetic defaults constructor or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    val parameterTypes = arrayOf(String::class.java, List::class.java,
                            Content::class.java, Actions::class.java, Attributes::class.java,
                            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    val constructor = Blog.Entry::class.java.getDeclaredConstructor(*parameterTypes)
                    cachedConstructor = constructor
                    constructor
                }
        if (primaryText == null) {
            throw JsonExceptions.missingProperty("primaryText", "primaryText", reader)
        }
        if (content == null) {
            throw JsonExceptions.missingProperty("content", "content", reader)
        }
        // With detailTags absent the mask stays -1, so the constructor substitutes its default for
        // the null detailTags argument.
        val result = constructor.newInstance(primaryText, detailTags, content, actions, attributes, mask, null)
        return result
    }

    /**
     * Emits all five keys in a fixed order even when actions or attributes are null. A null entry
     * goes to NullErrors.throwNullPointer.
     */
    fun writeBlogEntry(writer: JsonWriter, value_: Blog.Entry?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("primaryText")
            primaryTextAdapter.toJson(writer, value_.primaryText)
            writer.name("detailTags")
            detailTagsAdapter.toJson(writer, value_.detailTags)
            writer.name("content")
            contentAdapter.toJson(writer, value_.content)
            writer.name("actions")
            actionsAdapter.toJson(writer, value_.actions)
            writer.name("attributes")
            attributesAdapter.toJson(writer, value_.attributes)
            writer.endObject()
        } else {
            NullErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toJson(writer: JsonWriter, value_: Blog.Entry?) {
        writeBlogEntry(writer, value_)
    }

    override fun toString(): String {
        // 32 is the exact length: 21 characters for GeneratedJsonAdapter(, 10 for Blog.Entry and 1
        // for the closing parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("Blog.Entry").append(')').toString()
    }
}
