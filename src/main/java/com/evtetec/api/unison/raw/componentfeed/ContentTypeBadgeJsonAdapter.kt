/*
 * Reads and writes ContentTypeBadge as a JSON object with one optional "icon" string key; all
 * other keys are skipped.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTypeBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ContentTypeBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * selectName gives 0 for "icon" and -1 for any other key. For -1, both the name and the value
     * are skipped so the loop can continue. An empty object yields ContentTypeBadge(null).
     */
    override fun fromJson(reader: JsonReader): ContentTypeBadge {
        reader.beginObject()
        var icon: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentTypeBadge(icon)
    }

    override fun toJson(writer: JsonWriter, value: ContentTypeBadge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 is 21 for the prefix, 16 for the class name and 1 for the closing
        // parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("ContentTypeBadge").append(')').toString()
    }
}
