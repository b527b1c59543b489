/*
 * Enumerates visual element types; InsertionPointVisualElement defaults to PROMO_TEXT, and UNKNOWN
 * is the value marked with EnumFallback.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.moshi.EnumFallback

@Keep
enum class InsertionPointVisualElementType {
    PROMO_TEXT,
    PROMO_FULL_TEXT,
    TITLE_TREATMENT,
    ON_SCREEN_RATING,
    ON_SCREEN_ADVISORY,
    @EnumFallback
    UNKNOWN
}
