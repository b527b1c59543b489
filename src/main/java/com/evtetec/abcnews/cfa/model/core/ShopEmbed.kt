/*
 * Holds shop item data in which title, thumbnails, ctaTitle and offers must be present. Prices,
 * dates, badge, description, the countdown flag and the other details may be null. Both prices are
 * lists of doubles rather than single values.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Description
import com.evtetec.api.unison.raw.Thumbnail
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ShopEmbed(
    val title: String,
    val category: String?,
    val type: String?,
    val thumbnails: List<Thumbnail>,
    val discountPrice: List<Double>?,
    val normalPrice: List<Double>?,
    val dates: Dates?,
    val vendor: String?,
    val additionalPriceDetails: String?,
    val additionalPromoDetails: String?,
    val discountBadge: Badge?,
    val description: Description?,
    val ctaTitle: String,
    val offers: List<Offer>,
    val mediaAspectRatio: String?,
    val displayCountdown: Boolean?
)
