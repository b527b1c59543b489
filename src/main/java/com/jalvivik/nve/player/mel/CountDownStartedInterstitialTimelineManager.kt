/*
 * Interstitial timeline manager with a fixed duration taken from its constructor and a constant,
 * large negative position.
 */
package com.jalvivik.nve.player.mel

import com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager

class CountDownStartedInterstitialTimelineManager(private val durationMs: Long) : InterstitialTimelineManager {
    override fun getDurationMs(): Long = durationMs

    override fun getPositionMs() = -9223372036854775807L

}
