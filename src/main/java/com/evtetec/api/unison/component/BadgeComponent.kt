/*
 * Holds a component's type string and BadgeComponentModel payload, with an optional refresh value
 * that defaults to null when omitted.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.BadgeComponentModel
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeComponent(
    override val type: String,
    override val data: BadgeComponentModel,
    val refresh: Updates? = null
) : Component<BadgeComponentModel>
