/*
 * Single-constant enum; promo is the only accepted interstitialType value.
 */
package com.jalnovo.sdk.media.qoe

enum class InterstitialType {
  promo
}
