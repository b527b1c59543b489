/*
 * Lists three live interstitial kinds; into() maps each to a DmpLiveInterstitialType, two of them
 * under different names.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.DmpLiveInterstitialType

@Keep
enum class MediaXLiveInterstitialType {
    LiveAvailBreak,
    LiveAvailDistributor,
    LiveAvailProvider;

    /**
     * Converts this MediaXLiveInterstitialType into the player's internal live interstitial type.
     */
    fun into(): DmpLiveInterstitialType = when(this) {
        // The when has no else branch, so a new constant fails to compile until it is mapped here.
        LiveAvailBreak -> DmpLiveInterstitialType.LiveAvailFull
        LiveAvailDistributor -> DmpLiveInterstitialType.LiveAvailDistributor
        LiveAvailProvider -> DmpLiveInterstitialType.LiveAvailPublisher
    }
}
