/*
 * Works out an interstitial's end position for live or non-live playback, and maps interstitial
 * types to QoE pod positions.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalnovo.sdk.pqoe.models.PodPosition

internal fun Interstitial.safeEndMS(isLive: Boolean): Long = if (isLive) {
    // For live playback, a missing end falls back to start plus planned duration, or to start
    // alone when both are null.
    endPositionMs ?: (startPositionMs + plannedDurationMs.orZero())
} else {
    startPositionMs
}

internal fun InterstitialType.toQoePodPosition(): PodPosition = when (this) {
    InterstitialType.Preroll -> PodPosition.preroll
    InterstitialType.Midroll -> PodPosition.midroll
    InterstitialType.Postroll -> PodPosition.postroll
}
