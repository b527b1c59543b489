/*
 * Requests a skip on every interstitial session in the map except the one given, compared with
 * equals, so only that session keeps playing.
 */
@file:JvmName("SgaiInterstitialControllerKt")

package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession

internal fun Map<Interstitial, SgaiInterstitialSession>.skipAllBut(
  interstitialSession: InterstitialSession,
) {
  forEach { (_, interstitialSessionInMap) ->
    if (interstitialSessionInMap != interstitialSession) {
      interstitialSessionInMap.skipInterstitial()
    }
  }
}
