/*
 * Converts Crop to and from a JSON object with "name", "url" and "size". All three may be absent
 * or null, and unknown keys are skipped. Nested size objects go through Moshi's adapter for Size.
 * One nullable string adapter serves both name and url. toJson writes the three keys in that fixed
 * order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class CropJsonAdapter(moshi: Moshi) : JsonAdapter<Crop>() {

    val options = JsonReader.Options.of("name", "url", "size")

    /**
     * Requested under the name "name" but also used for "url", since both fields have type
     * String?.
     */
    val stringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "name")

    val sizeAdapter = moshi.adapter<Size?>(
        Size::class.java, emptySet(), "size")

    override fun fromJson(reader: JsonReader): Crop {
        var name: String? = null
        var url: String? = null
        var size: Size? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the order in options, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                }
                2 -> {
                    size = sizeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Crop(
                name = name,
                url = url,
                size = size
        )
    }

    override fun toJson(writer: JsonWriter, value_: Crop?) {
        // A null Crop is passed to NullChecks.throwNullPointer and nothing is written.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("size")
        this.sizeAdapter.toJson(writer, value_.size)
        writer.endObject()
    }

    /**
     * 26 is the length of "GeneratedJsonAdapter(Crop)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Crop").append(')') }
}
