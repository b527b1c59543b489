package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * The parsed site configuration: compliance rules, legal disclosures and newsletters per age
 * band (newsletters keyed by promotion id).
 */
@Keep
data class SiteConfig(
    val compliance: Compliance?,
    val legal: Map<AgeBand, Disclosures>?,
    val newsletters: Map<AgeBand, Map<String, List<NewsletterCampaignGroup>>>?,
)
