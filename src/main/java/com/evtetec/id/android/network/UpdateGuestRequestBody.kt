/*
 * Body for updateGuest, where profile defaults to an empty object when it is not given.
 */
package com.evtetec.id.android.network

import androidx.annotation.Keep

@Keep
data class UpdateGuestRequestBody(
    val marketing: List<MarketingStatus>?,
    val etag: String,
    val marketingSource: String?,
    val profile: Any = object {},
)
