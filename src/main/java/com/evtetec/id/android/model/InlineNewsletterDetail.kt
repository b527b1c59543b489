/*
 * Groups an optional campaign id, email, legal disclosures and marketing details; only campaignId
 * defaults to null.
 */
package com.evtetec.id.android.model

import androidx.annotation.Keep

@Keep
data class InlineNewsletterDetail(
        val campaignId: String? = null,
        val email: String?,
        val legal: List<LegalDisclosure>?,
        val marketing: List<MarketingDetail>?
)
