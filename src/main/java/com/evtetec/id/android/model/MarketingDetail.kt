package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * One newsletter of an inline sign-up form and whether the guest checked it.
 */
@Keep
data class MarketingDetail(
    val code: String,
    val checked: Boolean,
)
