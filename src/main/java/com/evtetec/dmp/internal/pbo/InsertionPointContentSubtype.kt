package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

/**
 *  Used to distinguish special types of Content.
 */
@Keep
public enum class InsertionPointContentSubtype {
    BRAND_BUMPER,
    SLUG,
    CONTENT_PROMO,
    NOAH_CARD,
    TUNE_IN_CARD,
}
