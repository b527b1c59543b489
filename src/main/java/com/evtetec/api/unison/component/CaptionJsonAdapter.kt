/*
 * Converts a Caption to and from a JSON object with the keys "plaintext", "links" and "styling".
 * Each key has its own Moshi adapter, and the lists use parameterized element types. None of the
 * keys is required and JSON nulls are accepted, so any JSON object produces a Caption. Unknown
 * keys are skipped. Writing emits all three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class CaptionJsonAdapter(moshi: Moshi) : JsonAdapter<Caption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "links", "styling")
    /**
     * The adapter is registered under the property name plainText, while the JSON key it reads and
     * writes is "plaintext".
     */
    private val plainTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "plainText")
    private val linksAdapter: JsonAdapter<List<Link>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            Link::class.java), emptySet(), "links")
    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            FormattedTextSpanStyle::class.java), emptySet(), "styling")

    /**
     * The return type is nullable, yet every path that finishes returns a new Caption.
     */
    override fun fromJson(reader: JsonReader): Caption? {
        var plainText: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There are no null checks here. A JSON null and an absent key both leave the
                // field null.
                0 -> plainText = plainTextAdapter.fromJson(reader)
                1 -> links = linksAdapter.fromJson(reader)
                2 -> styling = stylingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {} gives Caption(null, null, null), and {"links":[]} gives Caption(null, [],
        // null).
        return Caption(plainText, links, styling)
    }

    override fun toJson(writer: JsonWriter, value_: Caption?) {
        writeCaption(writer, value_)
    }

    /**
     * A null value is reported through NullChecks.fail and nothing is written. Otherwise
     * plaintext, links and styling are written in that order.
     */
    fun writeCaption(writer: JsonWriter, value_: Caption?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("plaintext")
        plainTextAdapter.toJson(writer, value_.plainText)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is 21 characters for "GeneratedJsonAdapter(", 7 for "Caption" and 1 for
        // ")".
        val sb: StringBuilder = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Caption")
        sb.append(')')
        return sb.toString()
    }
}
