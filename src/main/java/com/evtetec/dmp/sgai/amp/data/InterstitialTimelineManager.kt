package com.evtetec.dmp.sgai.amp.data

/** The timeline of the interstitial (the whole break) being played. */
interface InterstitialTimelineManager {
    fun getDurationMs(): Long
    fun getPositionMs(): Long
}
