/*
 * Converts MediaPlayheadBuilder to and from a JSON object with the keys bookmark and lastUpdated,
 * and hands each value to a nullable Moshi adapter for its type. Reading builds the object from
 * bookmark through its constructor and then assigns lastUpdated as a property, while writing emits
 * both keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import org.joda.time.DateTime

/**
 * Moshi adapter for [MediaPlayheadBuilder].
 */
public class MediaPlayheadBuilderJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlayheadBuilder>() {

    /**
     * Indices returned by selectName follow this order, 0 for bookmark and 1 for lastUpdated, so
     * the cases in fromJson must match it.
     */
    private val options = JsonReader.Options.of("bookmark", "lastUpdated")

    private val nullableMediaServiceBookMarkAdapter =
        moshi.adapter<MediaServiceBookMark?>(
            MediaServiceBookMark::class.java,
            emptySet(),
            "bookmark"
        )

    private val nullableDateTimeAdapter =
        moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "lastUpdated")

    override fun toString(): String = "GeneratedJsonAdapter(MediaPlayheadBuilder)"

    override fun fromJson(reader: JsonReader): MediaPlayheadBuilder {
        var bookmark: MediaServiceBookMark? = null
        var lastUpdated: DateTime? = null
        // Records whether the key appeared at all, so a JSON null still overwrites the property
        // while an absent key keeps whatever the constructor set.
        var lastUpdatedSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookmark = nullableMediaServiceBookMarkAdapter.fromJson(reader)
                1 -> {
                    lastUpdated = nullableDateTimeAdapter.fromJson(reader)
                    lastUpdatedSet = true
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = MediaPlayheadBuilder(bookmark)

        if (lastUpdatedSet) {
            result.lastUpdated = lastUpdated
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: MediaPlayheadBuilder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmark")
        nullableMediaServiceBookMarkAdapter.toJson(writer, value_.bookmark)
        writer.name("lastUpdated")
        nullableDateTimeAdapter.toJson(writer, value_.lastUpdated)
        writer.endObject()
    }
}
