/*
 * Wraps an AdSlot as a Component payload, with an optional Updates refresh value and a tag list
 * that defaults to empty.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AdSlotComponent(
    override val type: String,
    override val data: AdSlot,
    val refresh: Updates? = null,
    val tags: List<String> = emptyList()
) : Component<AdSlot>
