package com.jalnovo.sdk.media.qoe

/**
 * Used to indicate interstitialStarted and interstitialEnded time points.
 */
enum class InterstitialActivity {
  /**
   * An interstitial started.
   */
  interstitialStarted,

  /**
   * An interstitial ended.
   */
  interstitialEnded
}
