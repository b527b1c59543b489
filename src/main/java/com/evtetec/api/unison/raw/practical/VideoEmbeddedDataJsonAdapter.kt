/*
 * Converts a VideoEmbeddedData to and from a JSON object with the keys type, data and tags, each
 * value handled by an adapter from the Moshi instance. fromJson collects the keys in any order and
 * builds the object after the closing brace. toJson always writes all three keys, including tags
 * when the list is empty.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.VideoPlayback
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class VideoEmbeddedDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoEmbeddedData>() {

    /**
     * The indexes 0 to 2 that selectName returns follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "data",
        "tags"
    )

    private val typeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val dataAdapter = moshi.adapter<VideoPlayback>(VideoPlayback::class.java, emptySet(), "data")

    private val tagsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "tags"
    )

    override fun fromJson(reader: JsonReader): VideoEmbeddedData {
        var type_: String? = null
        var data_: VideoPlayback? = null
        var tags_: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each of the three keys rejects an explicit JSON null at once, so a null tags
                // value fails even though an absent tags key is allowed.
                0 -> type_ = this.typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type", "type", reader
                )
                1 -> data_ = this.dataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_", "data", reader
                )
                2 -> tags_ = this.tagsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tags", "tags", reader
                )
                -1 -> {
                    // Unrecognised keys are skipped, name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent type or data throws missingProperty; for example, an input holding only type
        // and tags fails here on data.
        return VideoEmbeddedData(
            type_ ?: throw missingProperty("type", "type", reader),
            data_ ?: throw missingProperty("data_", "data", reader),
            tags_ ?: emptyList() // a missing "tags" falls back to an empty list
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoEmbeddedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoEmbeddedData)"
}
