/*
 * Reads and writes ArticleComponent.Dek as a JSON object with keys plaintext, tags, links, styling
 * and type. List elements are handed to the adapters Moshi resolves for String, Link and
 * FormattedTextSpanStyle. fromJson fills locals and marks in mask0 whether tags and type were
 * present. It builds with the plain constructor when both were, else with a cached mask-taking
 * constructor that fills in defaults. toJson writes every property back under the same JSON names.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.ConstructorMarkers
import unnamed.ParameterizedTypes

class ArticleComponent_DekJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Dek>() {
    /**
     * Indices 0 to 4 line up with the branches in fromJson; "plaintext" is the JSON spelling used
     * for the plainText property in both directions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "tags",
        "links", "styling", "type")

    /**
     * Also reads and writes type, the other nullable string.
     */
    private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "plainText")

    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags")

    /**
     * This adapter handles only the surrounding list; each element is converted by whatever
     * adapter Moshi supplies for Link.
     */
    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, Link::class.java), emptySet(),
        "links")

    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java,
            FormattedTextSpanStyle::class.java), emptySet(), "styling")

    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Dek>? = null

    override fun fromJson(reader: JsonReader): ArticleComponent.Dek {
        var plainText: String? = null
        var tags: List<String>? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        var type: String? = null
        // Bit 1 (value 2) is cleared for tags and bit 4 (value 16) for type, matching their
        // parameter positions; links and styling carry no bit and stay null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plainText = this.plainTextAdapter.fromJson(reader)
                1 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> links = this.linksAdapter.fromJson(reader)
                3 -> styling = this.stylingAdapter.fromJson(reader)
                4 -> {
                    type = this.plainTextAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 2 and 16 cleared is -19, so this runs only when both keys were present. An
        // object with neither leaves mask0 at -1 and both take their defaults.
        if (mask0 == -19) {
            return ArticleComponent.Dek(
                plainText,
                tags,
                links,
                styling,
                type
            )
        }
        // Absent properties take the defaults of the synthetic constructor
        val localConstructor: Constructor<ArticleComponent.Dek> = this.constructorRef
            ?: ArticleComponent.Dek::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, List::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 and a null marker fill the last two parameters, in the order declared in
        // getDeclaredConstructor.
        return localConstructor.newInstance(plainText, tags, links, styling, type, mask0, null)
    }

    /**
     * Throws on a null value instead of writing JSON null; all five keys are always written.
     */
    override fun toJson(writer: JsonWriter, value: ArticleComponent.Dek?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        this.plainTextAdapter.toJson(writer, value.plainText)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.name("links")
        this.linksAdapter.toJson(writer, value.links)
        writer.name("styling")
        this.stylingAdapter.toJson(writer, value.styling)
        writer.name("type")
        this.plainTextAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 42 is the exact result length: 21 prefix characters, 20 for "ArticleComponent.Dek" and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Dek").append(')') }
}
