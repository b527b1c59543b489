/*
 * Maps DetailTag to and from a JSON object with six optional keys: five strings and the integer
 * "quantity". fromJson fills locals chosen by option index and builds the tag at the end. toJson
 * writes the keys back in the same order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTagJsonAdapter(moshi: Moshi) : JsonAdapter<DetailTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("format", "quantity", "title",
        "type", "color", "dateFormat")

    /**
     * This adapter is shared by all five String fields; "format" is only the label given to the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "format")

    /**
     * A boxed Integer type lets a JSON null or missing quantity stay null instead of failing as a
     * primitive would. A non-integer number such as 2.5 is rejected by the reader.
     */
    private val quantityAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): DetailTag {
        reader.beginObject()
        var format: String? = null
        var quantity: Int? = null
        var title: String? = null
        var type: String? = null
        var color: String? = null
        var dateFormat: String? = null

        // Indices follow the options order; for example, "color" is 4. Every field is optional, so
        // any subset of keys, in any order, is accepted.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> format = stringAdapter.fromJson(reader)

                1 -> quantity = quantityAdapter.fromJson(reader)

                2 -> title = stringAdapter.fromJson(reader)

                3 -> type = stringAdapter.fromJson(reader)

                4 -> color = stringAdapter.fromJson(reader)

                5 -> dateFormat = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DetailTag(
            format,
            quantity,
            title,
            type,
            color,
            dateFormat
        )
    }

    /**
     * Null fields are passed to their adapters unchanged; only a null tag throws.
     */
    override fun toJson(writer: JsonWriter, value: DetailTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("dateFormat")
        stringAdapter.toJson(writer, value.dateFormat)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("DetailTag").append(')').toString()
    }
}
