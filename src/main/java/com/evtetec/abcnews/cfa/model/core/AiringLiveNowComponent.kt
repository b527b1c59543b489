/*
 * Component wrapper that pairs a type string with AiringLiveNow data and an optional refresh
 * setting, which defaults to null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class AiringLiveNowComponent(
    override val type: String,
    override val data: AiringLiveNow,
    val refresh: Updates? = null
) : Component<AiringLiveNow>
