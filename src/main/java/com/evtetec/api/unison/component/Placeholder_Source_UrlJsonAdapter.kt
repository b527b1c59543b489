/*
 * Reads and writes Placeholder.Source.Url as a JSON object whose only known key is "url". The
 * string value is handled by an adapter taken from the supplied Moshi. fromJson keeps the last
 * "url" value it sees and skips every other key, and toJson always writes that one key.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class Placeholder_Source_UrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Placeholder.Source.Url>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "url")

    public override fun fromJson(reader: JsonReader): Placeholder.Source.Url {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            // -1 means the name is not in options, and skipping both the name and its value keeps
            // the reader positioned at the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = this.urlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No key is required, so an absent or null url gives Url(null).
        return Placeholder.Source.Url(url)
    }

    public override fun toJson(writer: JsonWriter, value: Placeholder.Source.Url?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("Placeholder.Source.Url").append(')')
        }
}
