/*
 * Converts a ShopEmbed to and from a JSON object with sixteen known names, each handed to one of
 * the Moshi adapters built once in the constructor; fields of the same type share an adapter.
 * fromJson reads names in any order into nullable locals and skips unknown ones. Only after the
 * closing brace does it check that title, thumbnails, ctaTitle and offers were found. Those four
 * reject an explicit JSON null as soon as it is read, while every other field accepts both null
 * and absence and ends up null. toJson writes all sixteen names in the order of options.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Description
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import com.squareup.moshi.Types

/**
 * JsonAdapter for [ShopEmbed].
 *
 * @see ShopEmbed
 */
public class ShopEmbedJsonAdapter(moshi: Moshi) : JsonAdapter<ShopEmbed>() {

    /**
     * Position in this list is the number selectName returns, so the branches 0 to 15 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "category",
        "type",
        "thumbnails",
        "discountPrice",
        "normalPrice",
        "dates",
        "vendor",
        "additionalPriceDetails",
        "additionalPromoDetails",
        "discountBadge",
        "description",
        "ctaTitle",
        "offers",
        "mediaAspectRatio",
        "displayCountdown")

    /**
     * Shared by title and ctaTitle; their non-null type is enforced by the explicit null checks in
     * fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Same String lookup as stringAdapter but typed nullable, used for category, type, vendor,
     * both detail fields and mediaAspectRatio.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    private val thumbnailsAdapter: JsonAdapter<List<Thumbnail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Thumbnail::class.java),
            emptySet(), "thumbnails")

    /**
     * Element type is the boxed Double because a List cannot hold primitives; discountPrice and
     * normalPrice both use this adapter.
     */
    private val doubleListAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "discountPrice")

    /**
     * dates, discountBadge and description each get their own nullable adapter, and fromJson
     * applies no null checks to them.
     */
    private val datesAdapter: JsonAdapter<Dates?> = moshi.adapter(Dates::class.java, emptySet(),
        "dates")

    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(),
        "discountBadge")

    private val descriptionAdapter: JsonAdapter<Description?> =
        moshi.adapter(Description::class.java, emptySet(), "description")

    private val offersAdapter: JsonAdapter<List<Offer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java),
            emptySet(), "offers")

    /**
     * Boxed Boolean so displayCountdown can be null when the key is absent or null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "displayCountdown")

    public override fun fromJson(reader: JsonReader): ShopEmbed {
        var title: String? = null
        var category: String? = null
        var type: String? = null
        var thumbnails: List<Thumbnail>? = null
        var discountPrice: List<Double>? = null
        var normalPrice: List<Double>? = null
        var dates: Dates? = null
        var vendor: String? = null
        var additionalPriceDetails: String? = null
        var additionalPromoDetails: String? = null
        var discountBadge: Badge? = null
        var description: Description? = null
        var ctaTitle: String? = null
        var offers: List<Offer>? = null
        var mediaAspectRatio: String? = null
        var displayCountdown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull; an absent title fails later
                // with missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title",
                    "title", reader)
                // Optional fields store whatever the adapter returns, so a JSON null and a missing
                // key both leave null.
                1 -> category = optionalStringAdapter.fromJson(reader)
                2 -> type = optionalStringAdapter.fromJson(reader)
                3 -> {
                    thumbnails = thumbnailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("thumbnails",
                        "thumbnails", reader)
                }
                4 -> discountPrice = doubleListAdapter.fromJson(reader)
                5 -> normalPrice = doubleListAdapter.fromJson(reader)
                6 -> dates = datesAdapter.fromJson(reader)
                7 -> vendor = optionalStringAdapter.fromJson(reader)
                8 -> additionalPriceDetails = optionalStringAdapter.fromJson(reader)
                9 -> additionalPromoDetails = optionalStringAdapter.fromJson(reader)
                10 -> discountBadge = badgeAdapter.fromJson(reader)
                11 -> description = descriptionAdapter.fromJson(reader)
                12 -> {
                    ctaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("ctaTitle",
                        "ctaTitle", reader)
                }
                // offers and thumbnails are required lists: null is rejected, but an empty array
                // still produces a non-null list and passes.
                13 -> {
                    offers = offersAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("offers",
                        "offers", reader)
                }
                14 -> mediaAspectRatio = optionalStringAdapter.fromJson(reader)
                15 -> displayCountdown = booleanAdapter.fromJson(reader)
            }
        }
        // The required checks come after endObject, so a missing key is only detected once the
        // whole object has been read.
        reader.endObject()
        // Arguments are checked in the order title, thumbnails, ctaTitle, offers, so the first
        // absent one throws; for {"title":"x"} the error names thumbnails. All sixteen arguments
        // are passed, so no constructor default is used.
        return ShopEmbed(
            title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
            category = category,
            type = type,
            thumbnails = thumbnails ?: throw JsonExceptions.missingProperty("thumbnails", "thumbnails",
                reader),
            discountPrice = discountPrice,
            normalPrice = normalPrice,
            dates = dates,
            vendor = vendor,
            additionalPriceDetails = additionalPriceDetails,
            additionalPromoDetails = additionalPromoDetails,
            discountBadge = discountBadge,
            description = description,
            ctaTitle = ctaTitle ?: throw JsonExceptions.missingProperty("ctaTitle", "ctaTitle", reader),
            offers = offers ?: throw JsonExceptions.missingProperty("offers", "offers", reader),
            mediaAspectRatio = mediaAspectRatio,
            displayCountdown = displayCountdown
        )
    }

    /**
     * Writes every name regardless of its value, in the same order as options, so the output reads
     * back through fromJson.
     */
    public override fun toJson(writer: JsonWriter, value_: ShopEmbed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("category")
        optionalStringAdapter.toJson(writer, value_.category)
        writer.name("type")
        optionalStringAdapter.toJson(writer, value_.type)
        writer.name("thumbnails")
        thumbnailsAdapter.toJson(writer, value_.thumbnails)
        writer.name("discountPrice")
        doubleListAdapter.toJson(writer, value_.discountPrice)
        writer.name("normalPrice")
        doubleListAdapter.toJson(writer, value_.normalPrice)
        writer.name("dates")
        datesAdapter.toJson(writer, value_.dates)
        writer.name("vendor")
        optionalStringAdapter.toJson(writer, value_.vendor)
        writer.name("additionalPriceDetails")
        optionalStringAdapter.toJson(writer, value_.additionalPriceDetails)
        writer.name("additionalPromoDetails")
        optionalStringAdapter.toJson(writer, value_.additionalPromoDetails)
        writer.name("discountBadge")
        badgeAdapter.toJson(writer, value_.discountBadge)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("ctaTitle")
        stringAdapter.toJson(writer, value_.ctaTitle)
        writer.name("offers")
        offersAdapter.toJson(writer, value_.offers)
        writer.name("mediaAspectRatio")
        optionalStringAdapter.toJson(writer, value_.mediaAspectRatio)
        writer.name("displayCountdown")
        booleanAdapter.toJson(writer, value_.displayCountdown)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("ShopEmbed").append(')')
                .toString()
    }
}
