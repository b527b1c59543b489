/*
 * Lists three live interstitial kinds, each constant annotated with an upper-case JsonName string.
 */
package com.evtetec.dmp.internal.pbo

import unnamed.JsonName

enum class LiveInterstitialType {
    @JsonName("LIVE_AVAIL_PROVIDER")
    liveAvailProvider,

    @JsonName("LIVE_AVAIL_DISTRIBUTOR")
    liveAvailDistributor,

    @JsonName("LIVE_AVAIL_BREAK")
    liveAvailBreak
}
