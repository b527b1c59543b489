/*
 * Holds optional id, primaryText and subtype strings, and BreakingNews embeds it as its
 * interestTag field.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestTagComponentData(
    val id: String?,
    val primaryText: String?,
    val subtype: String?
)
