package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

/**
 * Enum for the type of Ads subscription.
 **/
@Keep
enum class AdsSubscriptionType {
    ADS_REQUIRED,
    NO_ADS_REQUIRED
}
