/*
 * Holds an optional icon and an optional title for an availability badge.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AvailabilityBadge(
    val icon: String?,
    val title: String?
)
