/*
 * Enumerates the two insertion kinds accepted for interstitialInsertionType.
 */
package com.jalnovo.sdk.media.qoe

enum class InterstitialInsertionType {
  ssai,
  sgai;

  companion object
}
