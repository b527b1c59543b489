package com.evtetec.id.android.network

import androidx.annotation.Keep

/**
 * A newsletter code and whether the guest subscribes to it.
 */
@Keep
data class MarketingStatus(
    val code: String,
    val subscribed: Boolean,
)
