/*
 * Converts ProgressBar to and from JSON objects with Moshi. total and current are read as required
 * integers and colorStyle as an optional string. Unknown keys are skipped. A null or missing
 * integer throws, while a missing colorStyle stays null. Writing emits all three keys in a fixed
 * order.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressBarJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "current", "colorStyle")

    /**
     * This Int adapter serves both total and current.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "total")

    private val colorStyleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "colorStyle")

    /**
     * The capacity of 33 is the exact length: 21 for the prefix, 11 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ProgressBar").append(')') }

    override fun fromJson(reader: JsonReader): ProgressBar {
        var total: Int? = null
        var current: Int? = null
        var colorStyle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                // current reuses the Int adapter, so a JSON null here throws unexpectedNull just
                // as it does for total.
                1 ->
                    current = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current",
                            "current", reader)
                2 -> colorStyle = colorStyleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so the constructor is called directly. A missing total or
        // current throws only after the whole object has been read.
        return ProgressBar(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                current = current ?: throw Util.missingProperty("current", "current", reader),
                colorStyle = colorStyle
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.name("current")
        totalAdapter.toJson(writer, value_.current)
        writer.name("colorStyle")
        colorStyleAdapter.toJson(writer, value_.colorStyle)
        writer.endObject()
    }
}
