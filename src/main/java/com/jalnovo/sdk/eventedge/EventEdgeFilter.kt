/*
 * Serializable filter defaulting to subscribe mode, no subjects and an empty type.
 */
package com.jalnovo.sdk.eventedge

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EventEdgeFilter(
    val mode: FilterMode = FilterMode.subscribe,
    val subject: Set<String> = mutableSetOf(),
    val type: String = ""
)
