/*
 * Lists the visual element kinds, with UNKNOWN carrying the EnumFallback annotation.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.internal.pbo.adapters.EnumFallback

@Keep
enum class InsertionPointVisualElementType {
    PROMO_TEXT,
    PROMO_FULL_TEXT,
    TITLE_TREATMENT,
    ON_SCREEN_RATING,
    ON_SCREEN_ADVISORY,

    @EnumFallback
    UNKNOWN,
}
