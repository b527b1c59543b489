/*
 * Two ad subscription states, kept from removal by code shrinking.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
enum class AdsSubscriptionType {
    ADS_REQUIRED, NO_ADS_REQUIRED
}
