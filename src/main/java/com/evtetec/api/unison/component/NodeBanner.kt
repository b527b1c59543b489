/*
 * Holds the optional display parts of a node header or footer banner: two text strings, actions,
 * tags, images, an image placement string and an availability icon.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.AvailabilityBadge
import com.evtetec.api.unison.raw.componentfeed.ImageGroup
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class NodeBanner(
		val primaryText: String?,
		val secondaryText: String?,
		val actions: Actions?,
		val tags: List<String>?,
		/* images that provide visuals for the banner*/
		val images: ImageGroup?,
		val imagePlacement: String?,
		val icon: AvailabilityBadge?
)
