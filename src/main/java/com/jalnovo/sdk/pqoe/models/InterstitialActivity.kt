/*
 * Two constants telling whether an interstitial has started or ended.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class InterstitialActivity {
    interstitialEnded,
    interstitialStarted,
}
