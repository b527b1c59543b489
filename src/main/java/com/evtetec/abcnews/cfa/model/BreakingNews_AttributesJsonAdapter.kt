/*
 * Converts BreakingNews.Attributes, which holds one optional icon Badge, to and from a JSON object
 * through a Moshi child adapter for Badge.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BreakingNews_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNews.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon")

    private val iconAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(),
            "icon")

    /**
     * Every object produces an Attributes. If icon is absent, null or the object holds only
     * unknown names, icon stays null; when icon repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): BreakingNews.Attributes {
        var icon: Badge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = iconAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BreakingNews.Attributes(
            icon = icon
        )
    }

    override fun toJson(writer: JsonWriter, value_: BreakingNews.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The icon name is written even when icon is null, and the writer's null setting decides
        // whether it is kept.
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * The capacity 45 is 21 + 23 + 1, the length of the text built below.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("BreakingNews.Attributes").append(')') }
}
