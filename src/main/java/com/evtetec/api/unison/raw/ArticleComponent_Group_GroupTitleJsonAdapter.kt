/*
 * Converts ArticleComponent.Group.GroupTitle to and from a JSON object with a single "plaintext"
 * key; with no defaulted properties it always uses the plain constructor and needs no mask.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleComponent_Group_GroupTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Group.GroupTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

    private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "plainText")

    override fun fromJson(reader: JsonReader): ArticleComponent.Group.GroupTitle {
        var plainText: String? = null
        // Keys other than "plaintext" are skipped; a missing or null "plaintext" yields a null
        // plainText, and a repeated key keeps the last value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plainText = this.plainTextAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ArticleComponent.Group.GroupTitle(
            plainText
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleComponent.Group.GroupTitle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        this.plainTextAdapter.toJson(writer, value.plainText)
        writer.endObject()
    }

    /**
     * 55 is the built length: 21 for the prefix, 33 for the class path, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Group.GroupTitle").append(')') }
}
