/*
 * Converts the thumbnail links object between JSON and [MediaThumbnailLinks], reading and writing
 * the bif link through the MediaThumbnailLink adapter that Moshi supplies.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads and writes [MediaThumbnailLinks]: its optional `bif` link. */
class MediaThumbnailLinksJsonAdapter(moshi: Moshi) : JsonAdapter<MediaThumbnailLinks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bif")
    private val linkAdapter: JsonAdapter<MediaThumbnailLink?> = moshi.adapter(MediaThumbnailLink::class.java, emptySet(), "bif")

    override fun fromJson(reader: JsonReader): MediaThumbnailLinks {
        var bif: MediaThumbnailLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing bif key and a JSON null both leave the link null. Any other key is
                // skipped with its value.
                0 -> bif = linkAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return MediaThumbnailLinks(bif)
    }

    override fun toJson(writer: JsonWriter, value: MediaThumbnailLinks?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bif")
        // The bif key is always named here, and a null link is passed to the link adapter as it
        // is.
        linkAdapter.toJson(writer, value.bif)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaThumbnailLinks)"
}
