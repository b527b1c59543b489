package com.evtetec.id.android.extensions

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Maps Indonesian and Hebrew language tags to the legacy codes ("in", "iw") used by Android locales.
 * Any other tag is returned unchanged.
 */

@StabilityInferred(parameters = 1)
class LocalizationHelper {

    companion object {
        fun mapToCompatibleLanguageTag(languageTag: String): String {
            // Matching ignores case, but unmatched tags come back as given. "ID-id" becomes
            // "in-ID", while "id_ID" is returned unchanged.
            return when (languageTag.lowercase()) {
                "id", "id-id" -> "in-ID"
                "he", "he-il" -> "iw-IL"
                else -> languageTag
            }
        }
    }
}
