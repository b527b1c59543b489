/*
 * Converts a DataSource.Feed, whose only field is a required url string, to and from a one-key
 * JSON object. Reading throws on a null or missing url and ignores extra keys. Writing outputs
 * only url.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class EntityLayout_Section_DataSource_FeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntityLayout.Section.DataSource.Feed>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "url"
    )

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Feed {
        reader.beginObject()
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The url text is stored as it arrives, with no format check here.
                    // {"url":null} fails with unexpectedNull.
                    url = urlAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("url", "url", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A url that is still null after the loop means the key was absent, so missingProperty is
        // thrown.
        return EntityLayout.Section.DataSource.Feed(
            url ?: throw JsonExceptions.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.DataSource.Feed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Because a null value throws before this branch, beginObject is never called for it
            // and no partial object is written.
            writer.beginObject()
            writer.name("url")
            urlAdapter.toJson(writer, value.url)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.DataSource.Feed)"
}
