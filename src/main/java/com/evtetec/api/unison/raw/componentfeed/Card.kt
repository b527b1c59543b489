/*
 * Describes one feed card: actions, attributes, badges, tags, header and footer sections, texts,
 * images and a URL. Every property except id is nullable. The cards property holds child cards of
 * the same type, so cards can nest into a tree.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Card(
        val actions: Actions?,
        val attributes: Attributes?,
        val availabilityBadge: AvailabilityBadge?,
        val cards: List<Card>?,
        val content: Content?,
        val contentTypeBadge: ContentTypeBadge?,
        val detailTags: List<DetailTag>?,
        val footer: GroupCardSection?,
        val header: GroupCardSection?,
        val id: String,
        val metadataTags: List<MetadataTag>?,
        val primaryText: String?,
        val secondaryText: String?,
        val thumbnail: Thumbnail?,
        val logo: Thumbnail?,
        val imagePlacement: String?,
        val images: ImageGroup?,
        val type: String?,
        val url: String?,
        val contentStateBadge: ContentStateBadge?
)
