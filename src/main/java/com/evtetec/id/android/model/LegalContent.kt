package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * The legal content model object contains the content and links of a legal document.
 */
@Keep
data class LegalContent(
        val text: String?,
        val links: List<PlainTextLink>?
)
