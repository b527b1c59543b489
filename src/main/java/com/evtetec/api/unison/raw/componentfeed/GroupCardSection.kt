/*
 * Optional parts of a card section. Card's footer and header both use this type, and icon holds an
 * AvailabilityBadge rather than a string.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCardSection(
    val actions: Actions?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val images: ImageGroup?,
    val imagePlacement: String?,
    val icon: AvailabilityBadge?
)
