/*
 * Reads and writes ArticleEmbedResource as a JSON object with Moshi, routing both title and action
 * through one String adapter.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleEmbedResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleEmbedResource>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Neither property has a default, so no mask or reflective constructor is needed: absent keys
     * and JSON nulls both leave a value null, and the last duplicate key wins.
     */
    override fun fromJson(reader: JsonReader): ArticleEmbedResource {
        var title: String? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for title, 1 for action and -1 for any other key, whose name and
            // value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> action = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ArticleEmbedResource(
            title,
            action,
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleEmbedResource?) {
        if (value == null) {
            throw NullPointerException((("value_") + " was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 42 equals the length of GeneratedJsonAdapter(ArticleEmbedResource), so the builder never
     * grows.
     */
    override fun toString(): String {
        return (buildString(42) {
            append("GeneratedJsonAdapter(")
            append("ArticleEmbedResource")
            append(')')
        })
    }
}
