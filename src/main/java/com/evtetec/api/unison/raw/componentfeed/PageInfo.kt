/*
 * Holds pagination cursors, next and previous page flags and total counts, each field nullable.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: String?,
    val totalCount: Int?,
    val totalPages: Int?
)
