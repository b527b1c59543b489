/*
 * Pairs a type string with an ElectionHeader payload as a Component, plus refresh (default null)
 * and tags (default empty list), which JSON may omit.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.ElectionHeader
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ElectionHeaderComponent public constructor(
    override val type: String,
    override val data: ElectionHeader,
    /**
     * Refresh settings.
     */
    val refresh: Updates? = null,
    /**
     * Tags to be added to the component.
     */
    val tags: List<String> = emptyList(),
) : Component<ElectionHeader>
