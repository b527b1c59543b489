/*
 * Pairs a type string and a Badge payload with optional refresh updates as a Moshi-serializable
 * DataComponent.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass
import components.DataComponent

@JsonClass(generateAdapter = true)
data class BadgeComponent(
    val type: String,
    override val data: Badge,
    val refresh: Updates? = null
): DataComponent
