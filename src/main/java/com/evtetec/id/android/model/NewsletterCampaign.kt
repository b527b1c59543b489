package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * A newsletter list offered by a campaign.
 */
@Keep
data class NewsletterCampaign(
    val code: String?,
    val name: String?,
    val description: String?,
    val preChecked: Boolean?,
)

/**
 * A group of newsletter lists a promotion offers.
 */
@Keep
data class NewsletterCampaignGroup(
    val lists: List<NewsletterCampaign>?,
)
