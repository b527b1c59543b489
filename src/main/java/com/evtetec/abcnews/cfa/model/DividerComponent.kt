/*
 * Pairs a required type string with a required data payload of any JSON shape, which serves as the
 * component's data.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass
import component.DataComponent

@JsonClass(generateAdapter = true)
data class DividerComponent(
	val type: String,
	override val data: Any
) : DataComponent
