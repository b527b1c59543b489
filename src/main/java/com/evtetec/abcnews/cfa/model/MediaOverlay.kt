/*
 * Holds four optional text fields for a media overlay; any of them may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaOverlay(
    val position: String?,
    val textAlignment: String?,
    val title: String?,
    val subtitle: String?
)
