/*
 * Converts between a JSON object and a PodcastHero with eight known members, of which only "id"
 * and "primaryText" are required. Members of the same shape share an adapter: the non-null String
 * adapter serves id and primaryText, the Thumbnail adapter serves thumbnail and logo, and the
 * nullable String adapter serves secondaryText and date. The JSON name "detailTags" is read into
 * the local details and passed on as detailTags.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class PodcastHeroJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastHero>() {

    // EAGERLY initialize adapters
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("id", "thumbnail", "logo",
            "primaryText", "secondaryText", "detailTags", "date", "episodes")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> =
        moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")
    private val secondaryTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondaryText")
    /**
     * Built from a parameterized List<DetailTag> type so that each list element is read with the
     * DetailTag adapter.
     */
    private val detailTagsAdapter: JsonAdapter<List<DetailTag>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, DetailTag::class.java), emptySet(), "detailTags")
    /**
     * Int::class.javaObjectType gives java.lang.Integer rather than the primitive int, matching
     * the nullable Int? field.
     */
    private val episodesAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "episodes")


    override fun fromJson(reader: JsonReader): PodcastHero {
        var id: String? = null
        var thumbnail: Thumbnail? = null
        var logo: Thumbnail? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var details: List<DetailTag>? = null
        var date: String? = null
        var episodes: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in fieldOptions, so adding or reordering a
            // name there requires renumbering these branches. Nullable members accept an explicit
            // JSON null, while id and primaryText throw unexpectedNull on it.
            when (reader.selectName(fieldOptions)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> thumbnail = thumbnailAdapter.fromJson(reader)
                2 -> logo = thumbnailAdapter.fromJson(reader)
                3 -> primaryText = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("primaryText", "primaryText", reader)
                4 -> secondaryText = secondaryTextAdapter.fromJson(reader)
                5 -> details = detailTagsAdapter.fromJson(reader)
                6 -> date = secondaryTextAdapter.fromJson(reader)
                7 -> episodes = episodesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required members are checked only here, after the whole object is read: for example
        // {"id":"p1"} with no primaryText passes the loop and then throws missingProperty for
        // primaryText.
        return PodcastHero(id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            thumbnail = thumbnail,
            logo = logo,
            primaryText = primaryText ?: throw JsonExceptions.missingProperty("primaryText", "primaryText", reader),
            secondaryText = secondaryText,
            detailTags = details,
            date = date,
            episodes = episodes)
    }

    override fun toJson(writer: JsonWriter, value: PodcastHero?) {
        if (value == null) {
            NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()

        // Each of the eight names is written unconditionally, even when its property is null.
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)

        writer.name("logo")
        thumbnailAdapter.toJson(writer, value.logo)

        writer.name("primaryText")
        idAdapter.toJson(writer, value.primaryText)

        writer.name("secondaryText")
        secondaryTextAdapter.toJson(writer, value.secondaryText)

        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value.detailTags)

        writer.name("date")
        secondaryTextAdapter.toJson(writer, value.date)

        writer.name("episodes")
        episodesAdapter.toJson(writer, value.episodes)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "PodcastHero" + ")"
}
