/*
 * Wraps the native MEL proxy. initProxy pairs the player with one shared interstitial controller
 * and passes both to native code. deInitProxy tears that down and empties the controller.
 * reInitIfNecessary repeats initProxy with the last player after a teardown.
 */
package com.jalvivik.nve.player.mel

import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils.createInstance
import com.evtetec.dmp.sgai.amp.AMPProvider as AmpProvider
import com.evtetec.dmp.sgai.amp.PlaybackSession as Player

class MelProxyApi internal constructor(
    ampProvider: AmpProvider,
    private val melProxy: NativeMelProxy
) {

    /**
     * This public constructor binds the JNI-backed proxy; the internal primary constructor accepts
     * any NativeMelProxy.
     */
    constructor(ampProvider: AmpProvider) : this(ampProvider, NativeMelProxyImpl())

    private val interstitialController = MediaXInterstitialController()
    private var ampProvider: AmpProvider? = null
    private var isInit = false
    /**
     * This is kept after deInitProxy so that reInitIfNecessary can rebuild the native side with
     * the same player.
     */
    private var playbackSession: Player? = null

    fun initProxy(playbackSession: Player) {
        isInit = true
        this.playbackSession = playbackSession
        melProxy.nInitProxy(
            playbackSession = createInstance(
                MediaXPlaybackSession(
                    playbackSession,
                    interstitialController
                )
            ),
            interstitialController = createInstance(interstitialController)
        )
    }

    fun injectRecipe(recipe: String): String = melProxy.nInjectRecipe(
        recipe = createInstance(recipe)
    )
        .getOrDeserializeJavaObject()

    fun deInitProxy() {
        isInit = false
        melProxy.nDeInitProxy()
        interstitialController.clear()
    }

    fun reInitIfNecessary() {
        if (!isInit) {
            playbackSession?.let { playbackSession ->
                initProxy(playbackSession = playbackSession)
            }
        }
    }
}
