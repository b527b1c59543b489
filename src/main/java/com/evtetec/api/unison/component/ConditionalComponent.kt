/*
 * Pairs a component with a variant identifier and a Condition that is read from and written to the
 * JSON key availableWhen.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.Json
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class ConditionalComponent(
    val component: Component<*>,
    val variantIdentifier: String,
    @Json(name = "availableWhen") val condition: Condition
)
