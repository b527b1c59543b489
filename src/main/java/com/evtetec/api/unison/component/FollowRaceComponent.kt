/*
 * Wraps a FollowRace as a component payload, with an optional refresh setting and tags that
 * default to an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.FollowRace
import unnamed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRaceComponent(
    override val type: String,
    override val data: FollowRace,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<FollowRace>
