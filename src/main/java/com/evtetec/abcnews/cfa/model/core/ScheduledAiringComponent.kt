/*
 * Pairs a ScheduledAiring with its component type string and an optional refresh, which defaults
 * to null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class ScheduledAiringComponent(
    override val type: String,
    override val data: ScheduledAiring,
    val refresh: Updates? = null
) : Component<ScheduledAiring>
