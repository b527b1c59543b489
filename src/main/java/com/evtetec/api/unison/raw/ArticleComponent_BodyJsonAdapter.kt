/*
 * Converts ArticleComponent.Body to and from a JSON object with keys plaintext, links, styling,
 * tags and type. fromJson gathers each known key into a local and uses a bitmask to record whether
 * tags and type appeared. It calls the plain constructor when both appeared and a reflective
 * constructor that applies defaults otherwise. toJson writes the five keys in a fixed order and
 * uses the string adapter for both plaintext and type.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Body
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ArticleComponent_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Body>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson rely on its
     * order. The JSON key is plaintext, while the property is plainText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "links",
            "styling", "tags", "type")

    private val plainTextAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "plainText")

    private val linksAdapter: JsonAdapter<List<Link>> =
            moshi.adapter<List<Link>>(ParameterizedTypes.newParameterizedType(List::class.java, Link::class.java),
            emptySet(), "links")

    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>> =
            moshi.adapter<List<FormattedTextSpanStyle>>(ParameterizedTypes.newParameterizedType(List::class.java,
            FormattedTextSpanStyle::class.java), emptySet(), "styling")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    /**
     * Resolved on the first call that needs defaults and reused afterwards.
     */
    @Volatile
    private var cachedConstructor: Constructor<Body>? = null

    override fun fromJson(reader: JsonReader): Body {
        var plainText: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        var tags: List<String>? = null
        var type: String? = null
        // Bit 3 tracks tags and bit 4 tracks type; all other bits stay set throughout.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plainText = plainTextAdapter.fromJson(reader)
                }
                1 -> {
                    links = linksAdapter.fromJson(reader)
                }
                2 -> {
                    styling = stylingAdapter.fromJson(reader)
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // Clearing bit 3 (0x08) records that tags came from the JSON, even when its
                    // value was null.
                    mask0 = mask0 and (0x08.inv())
                }
                4 -> {
                    type = plainTextAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their values rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a defaulted parameter whose value was present in the JSON.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            return ArticleComponent.Body(
                    plainText = plainText,
                    links = links,
                    styling = styling,
                    tags = tags,
                    type = type
            )
        } else {
            // Reached when tags or type was absent. For example, with only tags present the mask
            // is 0xFFFFFFF7, so bit 4 stays set and type takes its declared default. The parameter
            // types must match Body's constructor order, followed by the int mask and the marker
            // class.
            val localConstructor = this.cachedConstructor
                    ?: Body::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                            plainText,
                            links,
                            styling,
                            tags,
                            type,
                            mask0,
                            null
                    )
        }
    }

    /**
     * A null Body throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        plainTextAdapter.toJson(writer, value_.plainText)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        plainTextAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
          append("GeneratedJsonAdapter(").append("ArticleComponent.Body").append(')')
        }
    }
}
