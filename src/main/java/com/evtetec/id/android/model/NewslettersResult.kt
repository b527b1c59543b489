package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * What the newsletters page reports: the email used and the newsletters the guest chose.
 */
@Keep
data class NewslettersResult(
    val email: String?,
    val newsletters: List<MarketingDetail>?,
)
