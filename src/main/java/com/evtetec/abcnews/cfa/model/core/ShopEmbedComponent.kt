/*
 * Pairs a ShopEmbed with its component type string and an optional refresh that defaults to null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class ShopEmbedComponent(
    override val type: String,
    override val data: ShopEmbed,
    val refresh: Updates? = null
) : Component<ShopEmbed>
