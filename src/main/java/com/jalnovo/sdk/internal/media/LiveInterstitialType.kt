/*
 * Enum whose constants read and write as the upper-case names given in their Json annotations.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.Json

enum class LiveInterstitialType {
    @Json(name = "LIVE_AVAIL_PROVIDER")
    liveAvailProvider,

    @Json(name = "LIVE_AVAIL_DISTRIBUTOR")
    liveAvailDistributor,

    @Json(name = "LIVE_AVAIL_BREAK")
    liveAvailBreak
}
