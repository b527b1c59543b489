/*
 * Holds a display option's query name, selected value and verticals; every field may be null.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayOption(
    val queryName: String?,
    val selectedValue: String?,
    val verticals: List<Vertical>?
)
