package com.evtetec.api.unison.component

import unnamed.JsonClass

/**
 * The data of a "variants" component: the components to choose from, each with the condition
 * under which it shows, and the identifier of the variant shown otherwise.
 */
@JsonClass(generateAdapter = true)
data class Variant(
    val defaultVariant: String,
    val variantComponents: List<ConditionalComponent>
)
