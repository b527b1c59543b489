/*
 * Converts ArticleComponent.Heading to and from a JSON object with keys plaintext, level, links,
 * styling, tags and type. fromJson fills one local per key and clears a bit in mask0 for each of
 * tags and type it sees. It calls the plain constructor when both appeared, otherwise a cached
 * reflective constructor that receives the mask so the missing ones get their defaults. toJson
 * writes all six keys in options order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.ConstructorMarkers
import unnamed.ParameterizedTypes

class ArticleComponent_HeadingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Heading>() {
    /**
     * Six names, indices 0 to 5, each matched to a branch in fromJson; changing the order means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level",
        "links", "styling", "tags", "type")

    /**
     * Shared by plainText, level and type, so level is read and written as a plain string.
     */
    private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "plainText")

    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, Link::class.java), emptySet(),
        "links")

    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java,
            FormattedTextSpanStyle::class.java), emptySet(), "styling")

    /**
     * Element type String; only the tags property uses it.
     */
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags")

    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Heading>? = null

    override fun fromJson(reader: JsonReader): ArticleComponent.Heading {
        // Bit 4 (value 16) marks tags and bit 5 (value 32) marks type; the bit numbers follow the
        // parameter positions, not the declaration order of these locals.
        var mask0 = -1
        var plainText: String? = null
        var level: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        var tags: List<String>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and their values are skipped whole; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plainText = this.plainTextAdapter.fromJson(reader)
                1 -> level = this.plainTextAdapter.fromJson(reader)
                2 -> links = this.linksAdapter.fromJson(reader)
                3 -> styling = this.stylingAdapter.fromJson(reader)
                4 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    type = this.plainTextAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 16 and 32 cleared is -49, so this holds only when both tags and type appeared.
        // With only "tags", mask0 is -17 and type is filled in by the defaults path.
        if (mask0 == -49) {
            return ArticleComponent.Heading(
                plainText,
                level,
                links,
                styling,
                tags,
                type
            )
        }
        // Absent properties take the defaults of the synthetic constructor
        val localConstructor: Constructor<ArticleComponent.Heading> = this.constructorRef
            ?: ArticleComponent.Heading::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, List::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Six property values, then the mask and a null marker, in the order passed to
        // getDeclaredConstructor.
        return localConstructor.newInstance(plainText, level, links, styling, tags, type, mask0, null)
    }

    /**
     * A null value is rejected; otherwise every property is written, including nulls, under the
     * same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: ArticleComponent.Heading?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        this.plainTextAdapter.toJson(writer, value.plainText)
        writer.name("level")
        this.plainTextAdapter.toJson(writer, value.level)
        writer.name("links")
        this.linksAdapter.toJson(writer, value.links)
        writer.name("styling")
        this.stylingAdapter.toJson(writer, value.styling)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.name("type")
        this.plainTextAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 46 is the result's exact length: 21 for the prefix, 24 for "ArticleComponent.Heading", 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Heading").append(')') }
}
