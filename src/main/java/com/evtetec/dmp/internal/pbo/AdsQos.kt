/*
 * Groups ads quality data: a subscription type defaulting to NO_ADS_REQUIRED, an insertion
 * strategy defaulting to NONE, and optional ad-session and GetPods QoS records.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AssetInsertionStrategy
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AdsQos @JvmOverloads constructor(
    val subscriptionType: AdsSubscriptionType = AdsSubscriptionType.NO_ADS_REQUIRED,
    val assetInsertionStrategy: AssetInsertionStrategy = AssetInsertionStrategy.NONE,
    val adSession: AdSessionQos? = null,
    val getPods: GetPodsQos? = null
)
