/*
 * The timeline manager that MediaXAssetSession emits from its started stream, exposing duration
 * and position in milliseconds.
 */
package com.jalvivik.nve.player.mel

import com.evtetec.dmp.sgai.amp.data.AssetTimelineManager

class MediaXAssetTimelineManager : AssetTimelineManager {
    override val durationMs: Long
        get() = TODO("Not yet implemented")
    override val positionMs: Long
        get() = TODO("Not yet implemented")

}
