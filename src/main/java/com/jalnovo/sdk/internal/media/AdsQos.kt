/*
 * Groups the ad subscription type and insertion strategy with optional session and pod QoS
 * results. By default no ads are required, the strategy is NONE, and both results are absent.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AssetInsertionStrategy
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdsQos(
    val subscriptionType: AdsSubscriptionType = AdsSubscriptionType.NO_ADS_REQUIRED,
    val assetInsertionStrategy: AssetInsertionStrategy = AssetInsertionStrategy.NONE,
    val adSession: AdSessionQos? = null,
    val getPods: GetPodsQos? = null)
