/*
 * Converts Blog to and from a JSON object with ten keys, using one Moshi adapter per value and a
 * key-by-key read loop into nullable locals. An int mask records which defaulted parameters were
 * read by clearing their bits. id and primaryText must be present and non-null, attributes and
 * topCollection may be absent but never null, and the other keys accept null. An object with all
 * six tracked keys goes to the primary constructor; anything less goes through a cached reflective
 * constructor that fills in defaults from the mask. Writing emits every key in the order of the
 * options list.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.ContentStateBadge
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.evtetec.api.unison.raw.componentfeed.MetadataTag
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

class BlogJsonAdapter(moshi: Moshi) : JsonAdapter<Blog>() {
    /**
     * Key positions double as constructor parameter positions for the mask: attributes 3 (bit 8),
     * topCollection 5 (0x20), thumbnail 6 (0x40), contentStateBadge 7 (0x80), detailTags 8 (0x100)
     * and metadataTags 9 (0x200).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "footer", "attributes", "actions", "topCollection", "thumbnail", "contentStateBadge", "detailTags", "metadataTags")
    /**
     * Also used to read and write primaryText, since both values are non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, SetUtilsKt.emptySet(), "id")
    private val footerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, SetUtilsKt.emptySet(), "footer")
    private val attributesAdapter: JsonAdapter<Blog.Attributes?> = moshi.adapter(Blog.Attributes::class.java, SetUtilsKt.emptySet(), "attributes")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, SetUtilsKt.emptySet(), "actions")
    private val topCollectionAdapter: JsonAdapter<List<Blog.Entry>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Blog.Entry::class.java), SetUtilsKt.emptySet(), "topCollection")
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, SetUtilsKt.emptySet(), "thumbnail")
    private val contentStateBadgeAdapter: JsonAdapter<ContentStateBadge?> = moshi.adapter(ContentStateBadge::class.java, SetUtilsKt.emptySet(), "contentStateBadge")
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, DetailTag::class.java), SetUtilsKt.emptySet(), "detailTags")
    private val metadataTagsAdapter: JsonAdapter<List<MetadataTag>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MetadataTag::class.java), SetUtilsKt.emptySet(), "metadataTags")
    /**
     * Filled on the first read that lacks a tracked key and reused after that; it is volatile so
     * other threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Blog>? = null

    override fun fromJson(reader: JsonReader): Blog {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter whose value was read
        var mask = -1
        var id: String? = null
        var primaryText: String? = null
        var footer: String? = null
        var attributes: Blog.Attributes? = null
        var actions: Actions? = null
        var topCollection: List<Blog.Entry>? = null
        var thumbnail: Thumbnail? = null
        var contentStateBadge: ContentStateBadge? = null
        var detailTags: List<DetailTag>? = null
        var metadataTags: List<MetadataTag>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        // A JSON null for id fails here with unexpectedNull, which is separate
                        // from the missingProperty error raised after the loop when id never
                        // appears.
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                    continue
                }
                1 -> {
                    // Like id, primaryText clears no mask bit, so its absence is caught only after
                    // the loop ends.
                    primaryText = idAdapter.fromJson(reader)
                    if (primaryText == null) {
                        throw JsonExceptions.unexpectedNull("primaryText", "primaryText", reader)
                    }
                    continue
                }
                2 -> {
                    // footer and actions accept null and clear no bit, so each is passed on as
                    // read, or as null when absent.
                    footer = footerAdapter.fromJson(reader)
                    continue
                }
                3 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw JsonExceptions.unexpectedNull("attributes", "attributes", reader)
                    }
                    mask = mask and 8.inv()
                    continue
                }
                4 -> {
                    actions = actionsAdapter.fromJson(reader)
                    continue
                }
                5 -> {
                    topCollection = topCollectionAdapter.fromJson(reader)
                    if (topCollection == null) {
                        throw JsonExceptions.unexpectedNull("topCollection", "topCollection", reader)
                    }
                    mask = mask and 0x20.inv()
                    continue
                }
                6 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                    // thumbnail, contentStateBadge, detailTags and metadataTags accept an explicit
                    // null yet still clear their bits, so that null reaches the object instead of
                    // the default.
                    mask = mask and 0x40.inv()
                    continue
                }
                7 -> {
                    contentStateBadge = contentStateBadgeAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                    continue
                }
                8 -> {
                    detailTags = detailTagsAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                    continue
                }
                9 -> {
                    metadataTags = metadataTagsAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // 8+0x20+0x40+0x80+0x100+0x200 is 1000, so -1001 means all six tracked keys were read; id
        // and primaryText are checked separately because they are not in the mask.
        if (mask == -1001) {
            if (id == null) {
                throw JsonExceptions.missingProperty("id", "id", reader)
            }
            if (primaryText == null) {
                throw JsonExceptions.missingProperty("primaryText", "primaryText", reader)
            }
            // Reaching here means attributes and topCollection were read and null-checked, so
            // !! only narrows their types.
            return Blog(id, primaryText, footer, attributes!!,
                    actions, topCollection!!, thumbnail,
                    contentStateBadge, detailTags, metadataTags)
        }
        // Some defaulted values are missing: use the synthetic constructor that applies defaults by mask
        var constructor: Constructor<Blog> = cachedConstructor
                ?: run {
                    // These types mirror Blog's ten parameters plus the int mask and the marker,
                    // and they must match the synthetic defaults constructor or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    val parameterTypes = arrayOf(String::class.java, String::class.java, String::class.java, Blog.Attributes::class.java,
                            Actions::class.java, List::class.java, Thumbnail::class.java, ContentStateBadge::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    val constructor = Blog::class.java.getDeclaredConstructor(*parameterTypes)
                    cachedConstructor = constructor
                    constructor
                }
        // The constructor is looked up and cached before these checks, so a read that is missing
        // id still fills the cache before it throws.
        if (id == null) {
            throw JsonExceptions.missingProperty("id", "id", reader)
        }
        if (primaryText == null) {
            throw JsonExceptions.missingProperty("primaryText", "primaryText", reader)
        }
        // For example, JSON lacking only thumbnail leaves mask at -937 with bit 0x40 set, so
        // thumbnail gets its default while every other value read is used.
        val result = constructor.newInstance(id, primaryText, footer, attributes, actions, topCollection,
                thumbnail, contentStateBadge, detailTags, metadataTags, mask, null)
        return result
    }

    /**
     * Emits every key in a fixed order whether or not its value is null; what a null produces is
     * left to the nested adapter and the writer. A null Blog goes to NullErrors.throwNullPointer.
     */
    fun writeBlog(writer: JsonWriter, value_: Blog?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value_.id)
            writer.name("primaryText")
            idAdapter.toJson(writer, value_.primaryText)
            writer.name("footer")
            footerAdapter.toJson(writer, value_.footer)
            writer.name("attributes")
            attributesAdapter.toJson(writer, value_.attributes)
            writer.name("actions")
            actionsAdapter.toJson(writer, value_.actions)
            writer.name("topCollection")
            topCollectionAdapter.toJson(writer, value_.topCollection)
            writer.name("thumbnail")
            thumbnailAdapter.toJson(writer, value_.thumbnail)
            writer.name("contentStateBadge")
            contentStateBadgeAdapter.toJson(writer, value_.contentStateBadge)
            writer.name("detailTags")
            detailTagsAdapter.toJson(writer, value_.detailTags)
            writer.name("metadataTags")
            metadataTagsAdapter.toJson(writer, value_.metadataTags)
            writer.endObject()
        } else {
            NullErrors.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toJson(writer: JsonWriter, value_: Blog?) {
        writeBlog(writer, value_)
    }

    override fun toString(): String {
        // 26 is the exact length: 21 characters for GeneratedJsonAdapter(, 4 for Blog and 1 for
        // the closing parenthesis.
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Blog").append(')').toString()
    }
}
