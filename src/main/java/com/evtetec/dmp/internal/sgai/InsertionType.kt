/*
 * Kinds of inserted content, with UNKNOWN for any other kind.
 */
package com.evtetec.dmp.internal.sgai

enum class InsertionType {
    AD,
    BRAND_BUMPER,
    SLUG,
    CONTENT_PROMO,
    NOAH_CARD,
    TUNE_IN_CARD,
    SLATE,
    UNKNOWN,
}
