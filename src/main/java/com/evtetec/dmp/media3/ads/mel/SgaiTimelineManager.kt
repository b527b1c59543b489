/*
 * Reports content duration and position straight from the Media3 player, so values track content
 * rather than inserted ad playback.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.Player

import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager

class SgaiTimelineManager(private val player: Player) : PlaybackTimelineManager {
    override fun getDurationMs(): Long = player.contentDuration
    override fun getPositionMs(): Long = player.contentPosition
}
