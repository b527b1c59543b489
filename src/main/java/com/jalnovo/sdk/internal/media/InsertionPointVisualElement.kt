/*
 * Describes one visual element: its type defaults to PROMO_TEXT, and the four string fields are
 * nullable and default to null, so callers set only what they need.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InsertionPointVisualElement @JvmOverloads constructor(
    val type: InsertionPointVisualElementType = InsertionPointVisualElementType.PROMO_TEXT,
    val resourceKey: String? = null,
    val dictionaryKey: String? = null,
    val text: String? = null,
    val imageId: String? = null
)
