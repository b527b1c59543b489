/*
 * Converts Card objects to and from JSON, one field at a time. The constructor looks up a child
 * adapter for each field type from the given Moshi instance. fromJson walks the object's keys,
 * maps each one through options to an index, stores the value in a local, and builds the Card once
 * the object closes. toJson writes every field back in a fixed order through the same child
 * adapters. All members are vals set at construction, so one instance can serve repeated reads and
 * writes.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * The key order here fixes the indices in fromJson's when. selectName returns a key's position
     * in this list, so "logo" gives 14 and "contentStateBadge" gives 19, and it returns -1 for any
     * other key. Adding or reordering a key means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "attributes",
        "availabilityBadge", "cards", "content", "contentTypeBadge", "detailTags", "footer",
        "header", "id", "metadataTags", "primaryText", "secondaryText", "thumbnail", "logo",
        "imagePlacement", "images", "type", "url", "contentStateBadge")

    /**
     * Each child adapter is looked up once, with no qualifier annotations. The last argument
     * labels the field in Moshi's lookup errors.
     */
    private val actionsAdapter: JsonAdapter<Actions?> =
        moshi.adapter(Actions::class.java, emptySet(), "actions")

    private val attributesAdapter: JsonAdapter<Attributes?> =
        moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    private val availabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> =
        moshi.adapter(AvailabilityBadge::class.java, emptySet(), "availabilityBadge")

    /**
     * The element type List<Card> makes the structure recursive: each entry in cards is decoded by
     * the adapter Moshi supplies for Card.
     */
    private val cardsAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    private val contentAdapter: JsonAdapter<Content?> =
        moshi.adapter(Content::class.java, emptySet(), "content")

    private val contentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> =
        moshi.adapter(ContentTypeBadge::class.java, emptySet(), "contentTypeBadge")

    private val detailTagsAdapter: JsonAdapter<List<DetailTag>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, DetailTag::class.java), emptySet(),
            "detailTags")

    /**
     * This adapter serves both footer and header, since both hold a GroupCardSection.
     */
    private val footerAdapter: JsonAdapter<GroupCardSection?> =
        moshi.adapter(GroupCardSection::class.java, emptySet(), "footer")

    /**
     * The type is non-null String, but fromJson still checks for a null result because id must be
     * present and non-null.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val metadataTagsAdapter: JsonAdapter<List<MetadataTag>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MetadataTag::class.java), emptySet(),
            "metadataTags")

    /**
     * Despite its name, this String adapter also reads and writes secondaryText, imagePlacement,
     * type and url.
     */
    private val primaryTextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "primaryText")

    /**
     * This adapter also serves logo, which has the same Thumbnail type.
     */
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> =
        moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    private val imagesAdapter: JsonAdapter<ImageGroup?> =
        moshi.adapter(ImageGroup::class.java, emptySet(), "images")

    private val contentStateBadgeAdapter: JsonAdapter<ContentStateBadge?> =
        moshi.adapter(ContentStateBadge::class.java, emptySet(), "contentStateBadge")

    /**
     * Every local starts as null, so keys may arrive in any order or be absent, and only id is
     * required. A repeated key overwrites the earlier value; for example, two "url" keys leave the
     * second.
     */
    override fun fromJson(reader: JsonReader): Card {
        reader.beginObject()
        var actions: Actions? = null
        var attributes: Attributes? = null
        var availabilityBadge: AvailabilityBadge? = null
        var cards: List<Card>? = null
        var content: Content? = null
        var contentTypeBadge: ContentTypeBadge? = null
        var detailTags: List<DetailTag>? = null
        var footer: GroupCardSection? = null
        var header: GroupCardSection? = null
        var id: String? = null
        var metadataTags: List<MetadataTag>? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var logo: Thumbnail? = null
        var imagePlacement: String? = null
        var images: ImageGroup? = null
        var type: String? = null
        var url: String? = null
        var contentStateBadge: ContentStateBadge? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actions = actionsAdapter.fromJson(reader)

                1 -> attributes = attributesAdapter.fromJson(reader)

                2 -> availabilityBadge = availabilityBadgeAdapter.fromJson(reader)

                3 -> cards = cardsAdapter.fromJson(reader)

                4 -> content = contentAdapter.fromJson(reader)

                5 -> contentTypeBadge = contentTypeBadgeAdapter.fromJson(reader)

                6 -> detailTags = detailTagsAdapter.fromJson(reader)

                7 -> footer = footerAdapter.fromJson(reader)

                8 -> header = footerAdapter.fromJson(reader)

                // A JSON null for id fails right here, before the rest of the object is read,
                // rather than at the missingProperty check below.
                9 -> id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)

                10 -> metadataTags = metadataTagsAdapter.fromJson(reader)

                11 -> primaryText = primaryTextAdapter.fromJson(reader)

                12 -> secondaryText = primaryTextAdapter.fromJson(reader)

                13 -> thumbnail = thumbnailAdapter.fromJson(reader)

                14 -> logo = thumbnailAdapter.fromJson(reader)

                15 -> imagePlacement = primaryTextAdapter.fromJson(reader)

                16 -> images = imagesAdapter.fromJson(reader)

                17 -> type = primaryTextAdapter.fromJson(reader)

                18 -> url = primaryTextAdapter.fromJson(reader)

                19 -> contentStateBadge = contentStateBadgeAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are consumed name first, then value, which keeps the reader
                    // aligned on the next key. skipValue drops a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object before the Card is
        // built. An empty object {} reaches this point with all fields null and then fails on id.
        reader.endObject()
        // Arguments are passed by position, so their order must match Card's constructor. id is
        // the only one unwrapped here, and it throws the missingProperty error when the key never
        // appeared.
        return Card(
            actions,
            attributes,
            availabilityBadge,
            cards,
            content,
            contentTypeBadge,
            detailTags,
            footer,
            header,
            id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            metadataTags,
            primaryText,
            secondaryText,
            thumbnail,
            logo,
            imagePlacement,
            images,
            type,
            url,
            contentStateBadge)
    }

    /**
     * Writes all twenty keys in the same order as options. Null fields are handed to their child
     * adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: Card?) {
        // A null Card is rejected outright instead of being written as JSON null, so no object is
        // opened for a missing value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("availabilityBadge")
        availabilityBadgeAdapter.toJson(writer, value.availabilityBadge)
        writer.name("cards")
        cardsAdapter.toJson(writer, value.cards)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("contentTypeBadge")
        contentTypeBadgeAdapter.toJson(writer, value.contentTypeBadge)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, value.detailTags)
        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)
        writer.name("header")
        footerAdapter.toJson(writer, value.header)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("metadataTags")
        metadataTagsAdapter.toJson(writer, value.metadataTags)
        writer.name("primaryText")
        primaryTextAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        primaryTextAdapter.toJson(writer, value.secondaryText)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("logo")
        thumbnailAdapter.toJson(writer, value.logo)
        writer.name("imagePlacement")
        primaryTextAdapter.toJson(writer, value.imagePlacement)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("type")
        primaryTextAdapter.toJson(writer, value.type)
        writer.name("url")
        primaryTextAdapter.toJson(writer, value.url)
        writer.name("contentStateBadge")
        contentStateBadgeAdapter.toJson(writer, value.contentStateBadge)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 26 is the exact length: 21 characters for "GeneratedJsonAdapter(", 4 for
        // "Card" and 1 for the closing parenthesis.
        return StringBuilder(26).append("GeneratedJsonAdapter(").append("Card").append(')').toString()
    }
}
