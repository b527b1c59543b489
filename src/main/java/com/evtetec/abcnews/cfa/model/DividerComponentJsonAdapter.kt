/*
 * Reads and writes DividerComponent as a JSON object with a required type string and a required
 * data value of any JSON shape. Both fields are read in any order; nulls are rejected while
 * reading and absent fields once the object closes.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DividerComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DividerComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * This adapter for Any returns maps, lists, strings, Doubles or Booleans, so numbers inside
     * data arrive as Double.
     */
    private val dataAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): DividerComponent {
        var type: String? = null
        var data_: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                // data must be present and non-null, so {"type":"t","data":null} fails here. The
                // error names both the Kotlin property data_ and the JSON key data.
                1 -> data_ = dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DividerComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DividerComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        // The Any adapter picks a child adapter by the runtime type of the stored value.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 38 is 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("DividerComponent").append(')') }
}
