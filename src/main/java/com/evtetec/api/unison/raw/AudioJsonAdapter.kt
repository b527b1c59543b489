/*
 * Reads and writes Audio JSON. fromJson collects the five known keys in any order into nullable
 * locals and requires only id before building the object. toJson writes all five keys under the
 * same names.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Audio>() {
    /**
     * Indexes 0 to 4 match the when branches in fromJson. Any other key yields -1 and is skipped.
     */
    private val options = JsonReader.Options.of("id", "title", "playbackId", "metadata", "thumbnail")
    private val idAdapter = moshi.adapter<String>(String::class.java, setOf(), "id")
    private val titleAdapter = moshi.adapter<String?>(String::class.java, setOf(), "title")
    private val metadataAdapter = moshi.adapter<Metadata?>(Metadata::class.java, setOf(), "metadata")
    private val thumbnailAdapter = moshi.adapter<Thumbnail?>(Thumbnail::class.java, setOf(), "thumbnail")

    override fun fromJson(`$reader`: JsonReader): Audio {
        var id = null as String?
        var title = null as String?
        var playbackId = null as String?
        var metadata = null as Metadata?
        var thumbnail = null as Thumbnail?
        `$reader`.beginObject()
        while (`$reader`.hasNext()) {
            when (`$reader`.selectName(options)) {
                // An explicit null id throws here, and a missing id is caught after the loop, so
                // both cases fail instead of producing an Audio.
                0 -> id = idAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull("id", "id", `$reader`)
                1 -> title = titleAdapter.fromJson(`$reader`)
                // playbackId is read and written with the same nullable String adapter as title.
                2 -> playbackId = titleAdapter.fromJson(`$reader`)
                3 -> metadata = metadataAdapter.fromJson(`$reader`)
                4 -> thumbnail = thumbnailAdapter.fromJson(`$reader`)
                -1 -> {
                    // Unknown name, skip it.
                    `$reader`.skipName()
                    `$reader`.skipValue()
                }
            }
        }
        `$reader`.endObject()
        // Absent optional keys leave their fields null. For example, {"id":"a"} gives an Audio
        // whose title, playbackId, metadata and thumbnail are all null.
        return Audio(
            id = id ?: throw Util.missingProperty("id", "id", `$reader`),
            title = title,
            playbackId = playbackId,
            metadata = metadata,
            thumbnail = thumbnail
        )
    }

    override fun toJson(`$writer`: JsonWriter, value_: Audio?) {
        // A null Audio throws here. Wrap the adapter in nullSafe() to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `$writer`.beginObject()
        `$writer`.name("id")
        idAdapter.toJson(`$writer`, value_.id)
        `$writer`.name("title")
        titleAdapter.toJson(`$writer`, value_.title)
        `$writer`.name("playbackId")
        titleAdapter.toJson(`$writer`, value_.playbackId)
        `$writer`.name("metadata")
        metadataAdapter.toJson(`$writer`, value_.metadata)
        `$writer`.name("thumbnail")
        thumbnailAdapter.toJson(`$writer`, value_.thumbnail)
        `$writer`.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Audio)"
}
