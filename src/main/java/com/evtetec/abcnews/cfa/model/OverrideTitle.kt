/*
 * Wraps an optional plain-text title that may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverrideTitle(
    val plaintext: String?
)
