/*
 * Pairs a list of Progress entries with optional paging info.
 */
package com.evtetec.api.unison.raw.progress

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProgressResponse(
    val progress: List<Progress>,
    val pageInfo: PageInfo?
)
