/*
 * Declares the closed set of SGAI events as data classes and data objects implementing one sealed
 * interface. Because the set is closed, a `when` over an SgaiEvent can be exhaustive without an
 * else branch.
 */
package com.evtetec.dmp.internal.sgai

import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.interactive.InteractiveAd

/**
 * Internal sealed interface of SGAI events.
 */
sealed interface SgaiEvent {
    /**
     * Carries the same payload type as InsertionAssetsReadyEvent, so only the event type tells a
     * handler which kind of asset readiness it got.
     */
    data class BreakAssetsReadyEvent(val assetSessionList: List<AssetSession>) : SgaiEvent

    data class InsertionAssetsReadyEvent(val assetSessionList: List<AssetSession>) : SgaiEvent

    /**
     * fromExoPlayer defaults to false here but to true in InsertionPlayEvent and
     * LiveBreakStartedEvent, so omitting it gives different values.
     */
    data class BreakSkipEvent(
        val adGroupIndex: Int,
        val fromExoPlayer: Boolean = false,
    ) : SgaiEvent

    /**
     * A data object is one shared instance with a generated toString, carrying no payload.
     */
    data object InsertionTimeoutEvent : SgaiEvent

    data class InsertionFailedEvent(val error: AdError) : SgaiEvent

    data class InsertionPlayEvent(
        val insertionType: InsertionType,
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
        val visuals: List<BreakContentVisualInfo>? = null,
        val fromExoPlayer: Boolean = true,
    ) : SgaiEvent

    data class LiveBreakStartedEvent(
        val adGroupIndex: Int,
        val fromExoPlayer: Boolean = true,
    ) : SgaiEvent

    data class LiveBreakExcessiveAdBufferTimeoutEvent(
        val adGroupIndex: Int,
    ) : SgaiEvent

    data class InsertionSkipEvent(
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
    ) : SgaiEvent

    data class InsertionEndedEvent(
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
    ) : SgaiEvent

    data class InsertionCancelEvent(
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
    ) : SgaiEvent

    data class AllInsertionsCompletedEvent(
        val adGroupIndex: Int,
    ) : SgaiEvent

    data class BreakCompletedEvent(
        val resumePositionMs: Long,
    ) : SgaiEvent

    data class BreakAssetFetchErrorEvent(
        val resumePositionMs: Long,
    ) : SgaiEvent

    data class InsertionAssetFetchErrorEvent(
        val resumePositionMs: Long,
    ) : SgaiEvent

    data object LiveBreakSeekWithSkip : SgaiEvent

    data class PauseAdAssetsReadyEvent(
        val interactiveAd: InteractiveAd,
    ) : SgaiEvent

    /**
     * The session is nullable, so consumers must handle a null session.
     */
    data class InterstitialSessionChangedEvent(
        val interstitialSession: InterstitialSession?,
    ) : SgaiEvent
}
