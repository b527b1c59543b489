/*
 * Maps ItemWidth to and from a JSON object with value and unit keys, each handled by an adapter
 * fetched from Moshi at construction. fromJson collects both fields and skips unknown keys before
 * it builds the result. toJson delegates to writeItemWidth, which writes the two keys in that
 * order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemWidthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemWidth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * javaObjectType requests the adapter for the boxed java.lang.Float, which matches the
     * nullable Float? field.
     */
    private val valueAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "value")

    private val unitAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): ItemWidth {
        reader.beginObject()
        // Both fields start null, so an object such as {"unit":"px"} gives ItemWidth(null, "px").
        var value: Float? = null
        var unit: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> value = this.valueAdapter.fromJson(reader)
                1 -> unit = this.unitAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ItemWidth(
            value = value,
            unit = unit
        )
    }

    fun writeItemWidth(writer: JsonWriter, value: ItemWidth?) {
        // Throws on null rather than emitting JSON null; wrap the adapter with nullSafe for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.valueAdapter.toJson(writer, value.value)
        writer.name("unit")
        this.unitAdapter.toJson(writer, value.unit)
        writer.endObject()

    }

    override fun toJson(writer: JsonWriter, value: ItemWidth?) {
        writeItemWidth(writer, value)
    }

    override fun toString(): String =
    StringBuilder(31).append("GeneratedJsonAdapter(ItemWidth)").toString()
}
