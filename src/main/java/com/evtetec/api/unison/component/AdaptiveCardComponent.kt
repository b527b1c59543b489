/*
 * Wraps an AdaptiveCard as a Component payload, with a type string, an optional Updates refresh
 * value and a tag list that defaults to empty.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.AdaptiveCard
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AdaptiveCardComponent(
    override val type: String,
    override val data: AdaptiveCard,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<AdaptiveCard>
