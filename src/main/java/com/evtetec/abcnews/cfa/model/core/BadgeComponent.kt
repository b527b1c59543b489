/*
 * Component wrapper that pairs a type string with Badge data and an optional refresh setting that
 * defaults to null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class BadgeComponent(
    override val type: String,
    override val data: Badge,
    val refresh: Updates? = null,
) : Component<Badge>
