/*
 * Pairs a type string with BalanceOfPower data, plus an optional refresh defaulting to null and
 * tags defaulting to an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.BalanceOfPower
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceOfPowerComponent(
    override val type: String,
    override val data: BalanceOfPower,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<BalanceOfPower>
