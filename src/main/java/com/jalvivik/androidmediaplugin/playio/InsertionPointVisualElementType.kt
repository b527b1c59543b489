/*
 * Maps the string keys of visual elements to a closed set of singleton types, keeping any
 * unrecognized key inside Custom so the key survives a round trip. fromWireName and toWireName
 * undo each other for the five known names and for Custom values that match none of them.
 */
package com.jalvivik.androidmediaplugin.playio

/**
 * Type of a VisualElement.
 *
 * If none of the types are matched, it will return a [Custom]
 *
 */
sealed class InsertionPointVisualElementType {
    object PromoText : InsertionPointVisualElementType()
    object TitleTreatment : InsertionPointVisualElementType()
    object OnScreenRating : InsertionPointVisualElementType()
    object OnScreenAdvisory : InsertionPointVisualElementType()
    object PromoFullText : InsertionPointVisualElementType()
    /**
     * Fallback type if key does not belong to the above categories
     */
    class Custom(val value: String) : InsertionPointVisualElementType() {
        /**
         * Equality and hash depend only on value, so Custom("X") == Custom("X") and both fall in
         * the same hash bucket.
         */
        override fun equals(other: Any?): Boolean = other is Custom && other.value == value

        override fun hashCode(): Int = value.hashCode()
    }

    companion object Converter {
        fun fromWireName(value: String): InsertionPointVisualElementType {
            // Matching is exact and case-sensitive: "PROMO_TEXT" gives PromoText, while
            // "promo_text" becomes Custom("promo_text").
            return when(value) {
                "PROMO_TEXT" -> PromoText
                "TITLE_TREATMENT" -> TitleTreatment
                "ON_SCREEN_RATING" -> OnScreenRating
                "ON_SCREEN_ADVISORY" -> OnScreenAdvisory
                "PROMO_FULL_TEXT" -> PromoFullText
                else -> Custom(value)
            }
        }

        fun toWireName(vinsertionPointVisualElementType: InsertionPointVisualElementType): String {
            // The when has no else, so adding a subtype without a branch here stops compilation.
            return when (vinsertionPointVisualElementType) {
                PromoText -> "PROMO_TEXT"
                TitleTreatment -> "TITLE_TREATMENT"
                OnScreenRating -> "ON_SCREEN_RATING"
                OnScreenAdvisory -> "ON_SCREEN_ADVISORY"
                PromoFullText -> "PROMO_FULL_TEXT"
                is Custom -> vinsertionPointVisualElementType.value
            }
        }
    }
}
