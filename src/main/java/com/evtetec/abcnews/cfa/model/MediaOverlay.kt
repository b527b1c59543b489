package com.evtetec.abcnews.cfa.model

import unnamed.xfd

/**
 * Every field is nullable, so an empty JSON object yields all nulls.
 */
@xfd(generateAdapter = true)
data class MediaOverlay(
    val position: String?,
    val textAlignment: String?,
    val title: String?,
    val subtitle: String?
)
