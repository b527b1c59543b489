/*
 * Exposes the Media3 player's duration and current position to the asset timeline interface, read
 * live on each access.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.Player

class AssetTimelineManager(private val player: Player) : com.evtetec.dmp.sgai.amp.data.AssetTimelineManager {
  override val durationMs: Long
    get() = player.duration
  override val positionMs: Long
    get() = player.currentPosition
}
