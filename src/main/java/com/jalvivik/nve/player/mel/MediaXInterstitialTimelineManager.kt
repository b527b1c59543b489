/*
 * Reports an interstitial's duration and position by calling into the native library with the
 * interstitial id on every request, keeping no value on the Kotlin side.
 */
package com.jalvivik.nve.player.mel

import com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager

class MediaXInterstitialTimelineManager(private val interstitialId: String) :
    InterstitialTimelineManager {
    override fun getDurationMs(): Long = nGetDurationMs(interstitialId)
    override fun getPositionMs(): Long = nGetPositionMs(interstitialId)

    companion object {
        init {
            System.loadLibrary("jni_mediax_player")
        }
        @JvmStatic
        external fun nGetDurationMs(id: String): Long

        @JvmStatic
        external fun nGetPositionMs(id: String): Long
    }
}
