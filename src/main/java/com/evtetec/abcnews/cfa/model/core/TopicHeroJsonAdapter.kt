/*
 * Converts a TopicHero to and from a JSON object with the names id, thumbnail and primaryText.
 * fromJson gathers them into locals, requiring id and primaryText to be non-null when present and
 * present by the end, while thumbnail may be null or absent. secondaryText is not among the known
 * names, so a JSON key of that name is skipped and the constructor fills in its declared default.
 * toJson does not write secondaryText either.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * JsonAdapter for [TopicHero].
 *
 * @see TopicHero
 */
public class TopicHeroJsonAdapter(moshi: Moshi) : JsonAdapter<TopicHero>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "thumbnail",
        "primaryText")

    /**
     * Serves both id and primaryText; the non-null rule comes from the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val thumbnailAdapter: JsonAdapter<Thumbnail?> =
        moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    public override fun fromJson(reader: JsonReader): TopicHero {
        var id: String? = null
        var thumbnail: Thumbnail? = null
        var primaryText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id",
                    reader)
                // A missing or null thumbnail leaves null, which TopicHero allows.
                1 -> thumbnail = thumbnailAdapter.fromJson(reader)
                2 -> {
                    primaryText = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("primaryText",
                        "primaryText", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","primaryText":"p","secondaryText":"s"} yields secondaryText equal to
        // its default, not "s".
        return TopicHero(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            thumbnail = thumbnail,
            primaryText = primaryText ?: throw JsonExceptions.missingProperty("primaryText", "primaryText", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TopicHero?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value_.primaryText)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("TopicHero").append(')')
                .toString()
    }
}
