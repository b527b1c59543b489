/*
 * Binds a required type string and an InterestTagComponentData payload to an optional refresh
 * Updates, which is null when the JSON omits it.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass
import component.DataComponent

@JsonClass(generateAdapter = true)
data class InterestTagComponent(
    val type: String,
    override val data: InterestTagComponentData,
    val refresh: Updates? = null
) : DataComponent
