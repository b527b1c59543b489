/*
 * Wraps a Flow as a component payload, with an optional refresh setting and tags.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlowComponent(
    override val type: String,
    override val data: Flow,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<Flow>
