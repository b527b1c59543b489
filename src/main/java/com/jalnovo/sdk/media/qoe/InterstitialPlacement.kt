/*
 * Enumerates the three placement values accepted for interstitialPlacement, written in lowercase.
 */
package com.jalnovo.sdk.media.qoe

enum class InterstitialPlacement {
  preroll,
  midroll,
  postroll
}
