/*
 * Wraps one nullable list of generic components, read from the JSON key items.
 */
package com.evtetec.api.unison.raw.follow

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedFollowComponents(
        val items: List<Component<*>>?
)
