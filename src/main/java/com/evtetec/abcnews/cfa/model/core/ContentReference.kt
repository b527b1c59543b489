/*
 * Pairs a content id with its type; both must be present.
 */
package com.evtetec.abcnews.cfa.model.core

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReference(
    val id: String,
    val type: String
)
