/*
 * A Component whose data is an ActionCard, with an optional refresh Updates and tags that default
 * to an empty list.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionCardComponent(
    override val type: String,
    override val data: ActionCard,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<ActionCard>
