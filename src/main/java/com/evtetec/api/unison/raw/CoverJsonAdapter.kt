/*
 * Converts Cover to and from a JSON object with a single "url" key. Reading skips unknown keys,
 * and an absent url and a null url both give a Cover whose url is null. Writing always emits the
 * "url" key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {

    val options = JsonReader.Options.of("url")

    val urlAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Cover {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "url" and -1 for any other key, and both the name and the
            // value of that key are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = urlAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Cover(
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Cover?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("url")
        this.urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 27 matches "GeneratedJsonAdapter(Cover)" exactly.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Cover").append(')') }
}
