package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.FollowRace
import unnamed.Component
import unnamed.xfd

/**
 * type and data are required. A missing refresh or tags falls back to these defaults.
 */
@xfd(generateAdapter = true)
data class FollowRaceComponent(
    override val type: String,
    override val data: FollowRace,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<FollowRace>
