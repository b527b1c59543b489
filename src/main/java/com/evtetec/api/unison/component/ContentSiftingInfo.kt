/*
 * Holds a selected sort, filters and view options, each with a default of null or an empty list.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentSiftingInfo(
        val selectedSort: String? = null,
        val selectedFilters: List<SelectedFilter> = listOf(),
        val selectedViewOptions: List<SelectedViewOption> = listOf()
)
