/*
 * Gives the interstitial timeline interface the Media3 player's live duration and position, read
 * fresh on every call.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.Player

class InterstitialTimelineManager(private val player: Player) : com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager {
    override fun getDurationMs() = player.duration
    override fun getPositionMs() = player.currentPosition
}
