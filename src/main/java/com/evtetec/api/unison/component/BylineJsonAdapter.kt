/*
 * Converts a Byline to and from a JSON object with five keys, using a separate Moshi adapter for
 * each value type. Only "id" is required: a JSON null or a missing key for it throws. The other
 * four values are taken as read, null included, and default to null when absent. Unknown keys are
 * skipped. Because every constructor argument is always supplied, no bit mask or reflective
 * constructor is needed. writeByline emits all five keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class BylineJsonAdapter(moshi: Moshi) : JsonAdapter<Byline>() {
    /**
     * The name order sets the indices from selectName: 0 id, 1 content, 2 plaintext, 3
     * contributions, 4 detailTags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "plaintext", "contributions", "detailTags")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java, emptySet(),
            "content")
    /**
     * This has the same String type as stringAdapter but is kept separately for "plaintext", whose
     * null values are passed through instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "plaintext")
    /**
     * The list element type is kept through a parameterized List<String> type, so Moshi resolves
     * an adapter for the elements and not for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "contributions")
    private val listOfDetailTagAdapter: JsonAdapter<List<DetailTag>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            DetailTag::class.java), emptySet(), "detailTags")

    override fun fromJson(reader: JsonReader): Byline {
        var id: String? = null
        var content: Content? = null
        var plainText: String? = null
        var contributions: List<String>? = null
        var detailTags: List<DetailTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only this branch rejects a JSON null. Nulls for the other four keys are stored
                // as they are.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("id", "id",
                                reader)
                1 -> content = contentAdapter.fromJson(reader)
                2 -> plainText = nullableStringAdapter.fromJson(reader)
                3 -> contributions = listOfStringAdapter.fromJson(reader)
                4 -> detailTags = listOfDetailTagAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing "id" throws missingProperty here after the object is closed. The remaining
        // arguments stay null when their keys were absent.
        return Byline(
                id ?: throw JsonExceptions.missingProperty("id", "id",
                        reader),
                content,
                plainText,
                contributions,
                detailTags)
    }

    override fun toJson(writer: JsonWriter, value_: Byline?) {
        writeByline(writer, value_)
    }

    /**
     * A null value is reported through NullChecks.fail and nothing is written. Otherwise all five
     * keys are written, and the "plaintext" key takes the value of the plaintext property.
     */
    fun writeByline(writer: JsonWriter, value_: Byline?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, value_.plaintext)
        writer.name("contributions")
        listOfStringAdapter.toJson(writer, value_.contributions)
        writer.name("detailTags")
        listOfDetailTagAdapter.toJson(writer, value_.detailTags)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 28 is 21 characters for "GeneratedJsonAdapter(", 6 for "Byline" and 1 for
        // ")".
        val sb: StringBuilder = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Byline")
        sb.append(')')
        return sb.toString()
    }
}
