/*
 * Pairs an interstitial type with content entries; absent JSON fields default to liveAvailProvider
 * and an empty list.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RangeReplacementOption @JvmOverloads constructor(
    val id: LiveInterstitialType = LiveInterstitialType.liveAvailProvider,
    val content: List<RangeReplacementOptionContent> = listOf(),
)
