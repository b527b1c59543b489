/*
 * Describes a date range by start, end and semantics strings, any of which may be null, plus a
 * required format.
 */
package com.evtetec.abcnews.cfa.model.core

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Dates(
    val startDate: String?,
    val endDate: String?,
    val semantics: String?,
    val format: String
)
