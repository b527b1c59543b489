/*
 * Reads and writes ContentStateBadge as a JSON object with optional "title" and "icon" string
 * keys, skipping any other key.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentStateBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ContentStateBadge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon")

    /**
     * One String adapter serves both keys; "title" only labels the Moshi lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Keys may be missing, null or repeated. Absent or null keys leave their field null, and a
     * repeated key keeps its last value, so {} yields a badge with both fields null.
     */
    override fun fromJson(reader: JsonReader): ContentStateBadge {
        reader.beginObject()
        var title: String? = null
        var icon: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)

                1 -> icon = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentStateBadge(title, icon)
    }

    /**
     * Always writes title before icon, matching the index order in options. A null badge throws
     * instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value: ContentStateBadge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("ContentStateBadge").append(')').toString()
    }
}
