/*
 * Defines the three native MEL calls that MelProxyApi makes, so an implementation other than the
 * JNI-backed one can be passed to its internal constructor.
 */
package com.jalvivik.nve.player.mel

import org.astonbitecode.j4rs.api.Instance
import com.evtetec.dmp.sgai.amp.InterstitialController as PlaybackEventBus
import com.evtetec.dmp.sgai.amp.PlaybackSession as Player

/**
 * NativeMelProxy represents MEL apis implemented as native code
 */
internal interface NativeMelProxy {
    fun nInjectRecipe(recipe: Instance<String>): Instance<String>
    fun nInitProxy(
        playbackSession: Instance<Player>,
        interstitialController: Instance<PlaybackEventBus>
    )

    fun nDeInitProxy()
}
