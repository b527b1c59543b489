/*
 * Serializes MetadataTag to and from a JSON object with action, category and title keys. Only two
 * nested adapters are built: one for Action and one String adapter. The String adapter is looked
 * up under the name category, and both category and title go through it on read and on write.
 * fromJson fills the fields as their keys appear and skips the rest; toJson hands off to
 * writeMetadataTag.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetadataTag>() {
    /**
     * The indices 0, 1 and 2 that selectName returns line up with action, category and title in
     * fromJson, so reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "category", "title")

    private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
        "action")

    private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    override fun fromJson(reader: JsonReader): MetadataTag {
        reader.beginObject()
        var action: Action? = null
        var category: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> action = this.actionAdapter.fromJson(reader)
                1 -> category = this.categoryAdapter.fromJson(reader)
                2 -> title = this.categoryAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MetadataTag(
            action = action,
            category = category,
            title = title
        )
    }

    fun writeMetadataTag(writer: JsonWriter, value: MetadataTag?) {
        // A null tag throws; callers that need null support wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.actionAdapter.toJson(writer, value.action)
        writer.name("category")
        this.categoryAdapter.toJson(writer, value.category)
        writer.name("title")
        this.categoryAdapter.toJson(writer, value.title)
        writer.endObject()

    }


    override fun toJson(writer: JsonWriter, value: MetadataTag?) {
        writeMetadataTag(writer, value)
    }

    override fun toString(): String =
    StringBuilder(33).append("GeneratedJsonAdapter(MetadataTag)").toString()
}
