package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.InterstitialLivePayload
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.SeekableState

import unnamed.InsertionMethod

/**
 * Represents an interstitial and its corresponding information to be used during playback.
 */
data class Interstitial(
    val id: String,
    val type: InterstitialType,
    val insertionMethod: InsertionMethod,
    val assetListUrl: String,
    val startPositionMs: Long,
    var endPositionMs: Long?,
    val resolvePositionMs: Long?,
    val plannedDurationMs: Long?,
    /**
     * Should only contain a value if the interstitial was part of a midroll break.
     * otherwise it will be null.
     */
    val midrollIndex: Int?,
    /**
     * Should only contain a value if it's a LIVE sub-asset or if we are attempting
     * to signal the contents before we tune to the LIVE asset.
     */
    val livePayload: InterstitialLivePayload?,
    val order: Int,
    var seekableState: SeekableState?
)
