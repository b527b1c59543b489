package com.evtetec.dmp

/**
 * A visual element shown with break content (a banner, a label).
 */
public data class BreakContentVisualInfo(
    val type: String,
    val resourceKey: String?,
    val dictionaryKey: String?,
    val text: String?,
    val imageId: String?,
)
