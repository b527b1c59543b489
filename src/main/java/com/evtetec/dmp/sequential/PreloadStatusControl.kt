/*
 * Converts a ranked item's index into a preload target for DefaultPreloadManager by asking the
 * current PreloadStrategy.
 */
package com.evtetec.dmp.sequential

import unnamed.logVerbose
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.media3.DmpLoadControl

import javax.inject.Provider

class PreloadStatusControl(
    private val loadControl: DmpLoadControl,
    private val sessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadStrategyProvider: Provider<PreloadStrategy>
) : TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus> {
    /**
     * rankingData is the item's session index, and the strategy compares it with the active
     * player's index. A null result tells the preload manager not to preload that item. If the
     * item has Position(5000) and a duration of 10000, the range loaded is 10000 ms starting at
     * 5000 ms. Any other position type starts at 0.
     */
    override fun getTargetPreloadStatus(rankingData: Int): DefaultPreloadManager.PreloadStatus? {
        val preloadInfo = preloadStrategyProvider.get().getPreloadInfo(
            index = rankingData,
            indexOfActivePlayer = sessionIndexProvider.get()
        ) ?: return null.also {
            logVerbose("DMP_DefaultPreloadManager") {
                "No preload info found for session index: $rankingData" +
                    " (shouldContinueLoading=${loadControl.shouldContinueLoading})"
            }
        }
        val positionType = preloadInfo.positionType
        return DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(
            (positionType as? PositionType.Position)?.milliseconds ?: 0L,
            preloadInfo.preloadDurationMs
        )
    }
}
