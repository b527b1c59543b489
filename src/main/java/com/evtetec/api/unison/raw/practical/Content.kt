/*
 * Places a required component with optional position, distribution and fixedDistribution settings;
 * no parameter has a default.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val position: String?,
    val distribution: String?,
    val fixedDistribution: ItemWidth?,
    val component: Component<*>
)
