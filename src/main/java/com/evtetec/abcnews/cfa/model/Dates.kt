/*
 * Holds optional startDate, endDate and semantics strings plus a required format string.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dates(
    val startDate: String?,
    val endDate: String?,
    val semantics: String?,
    val format: String
)
