/*
 * Converts ArticleComponent.Byline to and from a JSON object with keys plaintext, contributions,
 * styling, tags and type. fromJson fills one local per key and sets a bitmask recording whether
 * tags and type appeared. When both appeared it calls the plain constructor; otherwise it uses a
 * reflective constructor that fills in defaults. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Byline
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ArticleComponent_BylineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Byline>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contributions",
            "styling", "tags", "type")

    private val plainTextAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "plainText")

    /**
     * Serves both contributions and tags, since both are lists of strings; there is no separate
     * tags adapter.
     */
    private val contributionsAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "contributions")

    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>> =
            moshi.adapter<List<FormattedTextSpanStyle>>(ParameterizedTypes.newParameterizedType(List::class.java,
            FormattedTextSpanStyle::class.java), emptySet(), "styling")

    /**
     * Cached after the first reflective lookup, so later calls skip getDeclaredConstructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<Byline>? = null

    override fun fromJson(reader: JsonReader): Byline {
        var plainText: String? = null
        var contributions: List<String>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        var tags: List<String>? = null
        var type: String? = null
        // All bits start set. Bit 3 is cleared for tags and bit 4 for type, so 0xFFFFFFE7 means
        // both were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plainText = plainTextAdapter.fromJson(reader)
                }
                1 -> {
                    contributions = contributionsAdapter.fromJson(reader)
                }
                2 -> {
                    styling = stylingAdapter.fromJson(reader)
                }
                3 -> {
                    // tags is read with contributionsAdapter, and bit 3 is cleared even if the
                    // JSON value is null.
                    tags = contributionsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08.inv())
                }
                4 -> {
                    type = plainTextAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                -1 -> {
                    // Unrecognized keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a defaulted parameter whose value was present in the JSON.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            return ArticleComponent.Byline(
                    plainText = plainText,
                    contributions = contributions,
                    styling = styling,
                    tags = tags,
                    type = type
            )
        } else {
            // Used when tags, type or both were missing. With neither key present the mask stays
            // -1, and both take their declared defaults. The argument types follow Byline's
            // constructor order, then the int mask and the marker class, whose slot receives null.
            val localConstructor = this.cachedConstructor
                    ?: Byline::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                            plainText,
                            contributions,
                            styling,
                            tags,
                            type,
                            mask0,
                            null
                    )
        }
    }

    /**
     * A null Byline throws. Every key is written even when its value is null, leaving that case to
     * each adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Byline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        plainTextAdapter.toJson(writer, value_.plainText)
        writer.name("contributions")
        contributionsAdapter.toJson(writer, value_.contributions)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.name("tags")
        contributionsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        plainTextAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
          append("GeneratedJsonAdapter(").append("ArticleComponent.Byline").append(')')
        }
    }
}
