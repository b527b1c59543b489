/*
 * Converts ShopEmbed objects to and from JSON objects through Moshi. The constructor obtains one
 * delegate adapter per distinct property type from the supplied Moshi, and several properties
 * share a delegate when their types match. fromJson matches each name against options by index and
 * stores the decoded value in a local. It builds ShopEmbed only after endObject, throwing if
 * title, thumbnails, ctaTitle or offers was absent or null. toJson hands all sixteen properties to
 * their delegates in the fixed options order, whatever order the input had.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Description
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ShopEmbedJsonAdapter(moshi: Moshi) : JsonAdapter<ShopEmbed>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so "title" is 0 and
   * "displayCountdown" is 15; inserting or reordering names without renumbering those branches
   * would put values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "category", "type",
      "thumbnails", "discountPrice", "normalPrice", "dates", "vendor", "additionalPriceDetails",
      "additionalPromoDetails", "discountBadge", "description", "ctaTitle", "offers",
      "mediaAspectRatio", "displayCountdown"
      )

    /**
     * Shared by title and ctaTitle, the two required text properties; fromJson turns a null result
     * from it into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title"
      )

      /**
       * Shared by the six optional text properties: category, type, vendor,
       * additionalPriceDetails, additionalPromoDetails and mediaAspectRatio.
       */
      private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "category")

          private val listOfThumbnailAdapter: JsonAdapter<List<Thumbnail>> =
              moshi.adapter(Types.newParameterizedType(List::class.java, Thumbnail::class.java)
        , emptySet(), "thumbnails")

        /**
         * One adapter serves both discountPrice and normalPrice; javaObjectType makes the element
         * type boxed java.lang.Double, which is what a List element has to be.
         */
        private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "discountPrice")

            private val nullableDatesAdapter: JsonAdapter<Dates?> = moshi.adapter(Dates::class.java,
        emptySet(), "dates")

        private val nullableBadgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java,
        emptySet(), "discountBadge")

        private val nullableDescriptionAdapter: JsonAdapter<Description?> =
            moshi.adapter(Description::class.java, emptySet(), "description")

            private val listOfOfferAdapter: JsonAdapter<List<Offer>> =
                moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java),
        emptySet(), "offers")

        /**
         * javaObjectType gives java.lang.Boolean rather than primitive boolean, so the adapter can
         * carry a null or absent displayCountdown.
         */
        private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayCountdown")

    /**
     * The capacity 31 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 9 for
     * "ShopEmbed" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ShopEmbed").append(')')
    }

    override fun fromJson(reader: JsonReader): ShopEmbed {
        // Every local starts null, so after the loop null means "never seen or explicitly null"
        // and the required ones can be checked when the result is built.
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
            when (reader.selectName(options)) {
                // An explicit JSON null for title fails here with unexpectedNull, while an absent
                // title only fails after the loop with missingProperty; both report the reader's
                // path.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("title", "title", reader)
        // Optional properties accept null and simply overwrite the local, so if a name repeats in
        // the input the last occurrence wins.
        1 -> category = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> thumbnails = listOfThumbnailAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnails", "thumbnails", reader)
        4 -> discountPrice = nullableListOfDoubleAdapter.fromJson(reader)
        5 -> normalPrice = nullableListOfDoubleAdapter.fromJson(reader)
        6 -> dates = nullableDatesAdapter.fromJson(reader)
        7 -> vendor = nullableStringAdapter.fromJson(reader)
        8 -> additionalPriceDetails = nullableStringAdapter.fromJson(reader)
        9 -> additionalPromoDetails = nullableStringAdapter.fromJson(reader)
        10 -> discountBadge = nullableBadgeAdapter.fromJson(reader)
        11 -> description = nullableDescriptionAdapter.fromJson(reader)
        12 -> ctaTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ctaTitle",
        "ctaTitle", reader)
        13 -> offers = listOfOfferAdapter.fromJson(reader) ?: throw unexpectedNull("offers",
        "offers", reader)
        14 -> mediaAspectRatio = nullableStringAdapter.fromJson(reader)
        15 -> displayCountdown = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // selectName returns -1 without consuming the name, so skipName removes it first;
            // skipValue then discards the whole value, nested objects and arrays included, and the
            // loop resumes at the next name.
            reader.skipValue()
        }
        }
    }
    // The object must be closed before the required checks below, so missingProperty reports the
    // path after the whole object.
    reader.endObject()
    // The required checks run in argument order: title, thumbnails, ctaTitle, offers. For example,
    // input {"title":"x"} fails on thumbnails, and ctaTitle and offers are never reached.
    val result = ShopEmbed(
        title = title ?: throw missingProperty("title", "title", reader),
      category = category,
      type = type,
      thumbnails = thumbnails ?: throw missingProperty("thumbnails", "thumbnails", reader),
      discountPrice = discountPrice,
      normalPrice = normalPrice,
      dates = dates,
      vendor = vendor,
      additionalPriceDetails = additionalPriceDetails,
      additionalPromoDetails = additionalPromoDetails,
      discountBadge = discountBadge,
      description = description,
      ctaTitle = ctaTitle ?: throw missingProperty("ctaTitle", "ctaTitle", reader),
      offers = offers ?: throw missingProperty("offers", "offers", reader),
      mediaAspectRatio = mediaAspectRatio,
      displayCountdown = displayCountdown
      )
      return result
  }

  /**
   * Only non-null values are accepted here; wrapping this adapter with nullSafe() makes a null
   * ShopEmbed get written as JSON null instead of throwing.
   */
  override fun toJson(writer: JsonWriter, value_: ShopEmbed?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Nullable properties are still passed to their delegates when null, so whether the name
      // then appears with a null value depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value_.title)
      writer.name("category")
      nullableStringAdapter.toJson(writer, value_.category)
      writer.name("type")
      nullableStringAdapter.toJson(writer, value_.type)
      writer.name("thumbnails")
      listOfThumbnailAdapter.toJson(writer, value_.thumbnails)
      writer.name("discountPrice")
      nullableListOfDoubleAdapter.toJson(writer, value_.discountPrice)
      writer.name("normalPrice")
      nullableListOfDoubleAdapter.toJson(writer, value_.normalPrice)
      writer.name("dates")
      nullableDatesAdapter.toJson(writer, value_.dates)
      writer.name("vendor")
      nullableStringAdapter.toJson(writer, value_.vendor)
      writer.name("additionalPriceDetails")
      nullableStringAdapter.toJson(writer, value_.additionalPriceDetails)
      writer.name("additionalPromoDetails")
      nullableStringAdapter.toJson(writer, value_.additionalPromoDetails)
      writer.name("discountBadge")
      nullableBadgeAdapter.toJson(writer, value_.discountBadge)
      writer.name("description")
      nullableDescriptionAdapter.toJson(writer, value_.description)
      writer.name("ctaTitle")
      stringAdapter.toJson(writer, value_.ctaTitle)
      writer.name("offers")
      listOfOfferAdapter.toJson(writer, value_.offers)
      writer.name("mediaAspectRatio")
      nullableStringAdapter.toJson(writer, value_.mediaAspectRatio)
      writer.name("displayCountdown")
      nullableBooleanAdapter.toJson(writer, value_.displayCountdown)
      writer.endObject()
  }
}
