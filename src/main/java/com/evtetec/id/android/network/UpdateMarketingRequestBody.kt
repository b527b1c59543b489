/*
 * Body for updateMarketing, naming the person by email along with the detected country, marketing
 * statuses and legal assertions.
 */
package com.evtetec.id.android.network

import androidx.annotation.Keep

@Keep
data class UpdateMarketingRequestBody(
    val email: String,
    val countryCodeDetected: String,
    val marketingStatus: List<MarketingStatus>?,
    val legalAssertions: List<String>?,
    val campaign: String?,
    val marketingSource: String?,
)
