/*
 * Converts a TopicHeroComponent to and from a JSON object with the names type and data. The string
 * goes to a String adapter and the nested object to Moshi's TopicHero adapter. fromJson skips
 * unknown names and rejects an explicit null for either key when read. After the closing brace it
 * rejects any key that never appeared. With no optional fields, the constructor is called
 * directly.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * JsonAdapter for [TopicHeroComponent].
 *
 * @see TopicHeroComponent
 */
public class TopicHeroComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopicHeroComponent>() {

    /**
     * This order fixes the indices selectName returns: 0 is type and 1 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "data")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val dataAdapter: JsonAdapter<TopicHero> = moshi.adapter(TopicHero::class.java, emptySet(),
        "data")

    public override fun fromJson(reader: JsonReader): TopicHeroComponent {
        var type: String? = null
        var data: TopicHero? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one read is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
                        "type", reader)
                }
                1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
                    "data", reader)
            }
        }
        reader.endObject()
        // Example: {"type":"t"} gets through the loop, then fails here because data was never set.
        return TopicHeroComponent(
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writes type then data; a null component throws instead of producing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: TopicHeroComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("TopicHeroComponent").append(')')
                .toString()
    }
}
