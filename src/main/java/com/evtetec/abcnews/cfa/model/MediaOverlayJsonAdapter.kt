/*
 * Reads and writes a MediaOverlay as a JSON object with four optional string fields, all sharing
 * one nullable String adapter. fromJson accepts the names in any order, ignores unknown ones and
 * leaves absent fields null, so {} yields an overlay with all four fields null. toJson always
 * writes the four names in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MediaOverlayJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MediaOverlay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("position", "textAlignment", "title", "subtitle")

    /**
     * One adapter serves all four fields because they share the nullable String type; the
     * "position" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "position")

    override fun fromJson(reader: JsonReader): MediaOverlay {
        reader.beginObject()
        var position: String? = null
        var textAlignment: String? = null
        var title: String? = null
        var subtitle: String? = null
        while (reader.hasNext()) {
            // Indices follow the options table: 0 is position, 1 is textAlignment, 2 is title and
            // 3 is subtitle. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    position = stringAdapter.fromJson(reader)
                }
                1 -> {
                    textAlignment = stringAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaOverlay(
                position = position,
                textAlignment = textAlignment,
                title = title,
                subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaOverlay?) {
        // A null overlay is rejected here; wrapping with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("textAlignment")
        stringAdapter.toJson(writer, value_.textAlignment)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MediaOverlay").append(')')
    }
}
