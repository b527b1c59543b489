package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource

/** The ads media source the insertion loader serves: media3's. */
typealias ExoAdsMediaSource = AdsMediaSource

/**
 * media3's [AdsLoader] for the server-guided insertions ([SgaiInsertionManager]). The session binds
 * the loader to its player itself, so the player media3 hands over is not kept, and every content
 * type of the inserted media is taken.
 */
interface DmpInsertionLoader : AdsLoader {
    override fun setPlayer(player: Player?) {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}
}
