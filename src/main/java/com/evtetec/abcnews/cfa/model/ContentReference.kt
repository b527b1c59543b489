/*
 * Pairs two required strings, id and type, and Moshi generates the adapter for them.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReference(
    val id: String,
    val type: String
)
