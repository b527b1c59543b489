/*
 * Holds a flow: an optional id, plus components and tags that default to empty lists.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Flow(
    val id: String?,
    val components: List<Component<*>> = emptyList(),
    val tags: List<String> = emptyList()
)
