/*
 * Binds each NativeMelProxy call directly to a JNI function in the jni_mediax_player library, with
 * no Kotlin logic of its own.
 */
package com.jalvivik.nve.player.mel

import org.astonbitecode.j4rs.api.Instance
import com.evtetec.dmp.sgai.amp.InterstitialController as PlaybackEventBus
import com.evtetec.dmp.sgai.amp.PlaybackSession as Player

/**
 * NativeMelProxyImpl uses JNI and provides instrument to call MEL apis
 */
internal class NativeMelProxyImpl : NativeMelProxy {
    companion object {
        /**
         * Loads the library when the class is first initialized, before any external method can
         * run.
         */
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    external override fun nInitProxy(
        playbackSession: Instance<Player>,
        interstitialController: Instance<PlaybackEventBus>
    )

    external override fun nDeInitProxy()
    external override fun nInjectRecipe(recipe: Instance<String>): Instance<String>
}
