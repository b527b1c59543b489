/*
 * Describes one visual element: a type defaulting to PROMO_TEXT, plus four optional strings that
 * default to null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InsertionPointVisualElement @JvmOverloads constructor(
    val type: InsertionPointVisualElementType = InsertionPointVisualElementType.PROMO_TEXT,
    val resourceKey: String? = null,
    val dictionaryKey: String? = null,
    val text: String? = null,
    val imageId: String? = null,
)
