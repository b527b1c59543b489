/*
 * A component carrying DateComponentData, plus an optional refresh and tags that default to an
 * empty list.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class DateComponent(
    override val type: String,
    override val data: DateComponentData,
    val refresh: Updates? = null,
    val tags: List<String> = listOf()
) : Component<DateComponentData>
