/*
 * Reads and writes ImageGroup as a JSON object holding one logo key, with the Thumbnail adapter
 * fetched from Moshi doing the nested work. fromJson leaves unknown keys out of the result, and
 * toJson routes through writeImageGroup.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logo")

    private val logoAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(),
        "logo")

    override fun fromJson(reader: JsonReader): ImageGroup {
        reader.beginObject()
        // An absent logo leaves this null; a repeated logo key keeps the last one read.
        var logo: Thumbnail? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> logo = this.logoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ImageGroup(
            logo = logo
        )
    }

    fun writeImageGroup(writer: JsonWriter, value: ImageGroup?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        this.logoAdapter.toJson(writer, value.logo)
        writer.endObject()

    }


    override fun toJson(writer: JsonWriter, value: ImageGroup?) {
        writeImageGroup(writer, value)
    }

    /**
     * 32 equals the label's length: 21 for GeneratedJsonAdapter( plus 10 for ImageGroup plus 1.
     */
    override fun toString(): String =
    StringBuilder(32).append("GeneratedJsonAdapter(ImageGroup)").toString()
}
