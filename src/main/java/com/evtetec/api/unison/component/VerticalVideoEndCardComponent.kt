/*
 * Component carrying VerticalVideoEndCard data and a required type; omitted refresh and tags
 * default to null and an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.VerticalVideoEndCard
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerticalVideoEndCardComponent(
    override val type: String,
    override val data: VerticalVideoEndCard,
    val refresh: Updates? = null,
    val tags: List<String> = listOf()
) : Component<VerticalVideoEndCard>
