/*
 * Bundles what is known about one ad session: fetch result, asset sessions, midroll index,
 * interstitial type and start position, with only the last two required.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs

data class AdSessionInfo(
    val adPodFetchedEventArgs: AdPodFetchedEventArgs?,
    val assetSessions: List<AssetSession>?,
    val midrollIndex: Int?,
    val interstitialType: InterstitialType,
    val startPositionMs: Long,
    val skippedAssetsDuration: Long?,
)
