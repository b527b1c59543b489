package com.jalvivik.nve.player.mel

import unnamed.InterstitialTimelineManager

class CountDownStartedInterstitialTimelineManager(override val durationMs: Long) : InterstitialTimelineManager {
    /**
     * This equals C.TIME_UNSET. resolveInsertionPosition clamps it to 0.
     */
    override val positionMs = -9223372036854775807L

}
