package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.Break
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs

import io.reactivex.subjects.PublishSubject

import unnamed.PositionRange

/**
 * Provides information for an ad pod
 */
abstract class BreakSession {

    /**
     * The break data of this ad pod.
     */
    abstract val breakData: Break

    /**
     * The list of assetSessions for this ad pod.
     */
    abstract var assetSessions: List<AssetSession>

    /**
     * A guest may call `clearAssets` in response to `resolveAsset` should they wish respond with a
     * modified asset collection. Note that `clearAssets` should be called only once in response to
     * `resolveAsset`. It should not be used after an asset has been bound and is playing.
     */
    abstract fun clearAssets()

    /**
     * The insertion opportunity corresponding to this break.
     */
    abstract var insertionOpportunity: Interstitial?

    /**
     * A guest may call `endAt` to indicate a target duration at which the ad pod should end.
     * It may be called in response to `assetResolved` or at any time during pod playback.
     */
    abstract fun endAt(maxDurationMs: Long)

    /**
     * A flag to indicate whether the assets for this ad pod have
     * already been provided.
     */
    abstract var areAssetsReady: Boolean

    /**
     * Set a seek target if this break is coincident with a user seek operation.
     * Override to store this information.
     */
    open fun setPendingSeekTarget(pendingSeekTarget: Long) { }

    /**
     * Updates the insertion starting point if needed.
     */
    abstract fun updateInsertionStartingPointIfNeeded(targetStartPositionInPeriod: Long)

    /**
     * A guest should call `skipBreak` to treat `assetResolved` as a cancellation.
     */
    abstract fun skipBreak(prepareForBeaconing: Boolean = false)

    /**
     * Compare the startPosition and endPosition with given position.
     * @param positionMs the target for checking
     * @return true if positionMs is within range
     * [startPositionMs, endPositionMs]
     */
    fun isPositionWithinBreak(positionMs: Long?): Boolean {
      val resolvedEndPosition = breakData.resolvedEndPosition()
      val range = PositionRange(breakData.startPositionMs, resolvedEndPosition)
      // A null position always gives false. Otherwise the answer is PositionRange.contains over
      // the break start and its resolved end, so whether the end bound counts depends on that
      // class.
      return positionMs != null && range.contains(positionMs)
    }

    /**
     * Emits when the ad pod begins to resolve.
     */
    val beginResolve: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the ad pod has started.
     */
    val started: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the ad pod has updated.
     */
    val updated: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the ad pod has ended.
     */
    val ended: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the ad pod has been canceled.
     */
    val canceled: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the ad pod has assets ready to be played.
     */
    val assetsReady: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when an assets error is notified for the ad pod.
     */
    val assetsError: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * The event subjects above are PublishSubjects and do not replay. An observer that subscribes
     * after an event is emitted misses it. Implementations return the sessions built for the given
     * assets.
     */
    abstract fun notifyAssetsReady(
      assets: List<Asset>,
      adPodFetchedEventArgs: AdPodFetchedEventArgs
    ): List<AssetSession>

    /**
     * This is the error counterpart of notifyAssetsReady. It takes the same fetched-pod arguments
     * plus the non-fatal error details, and it returns no sessions.
     */
    abstract fun notifyAssetsError(
      adPodFetchedEventArgs: AdPodFetchedEventArgs,
      nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs
    )

    /**
     * This takes the pod request arguments, while the two methods above take the fetched-pod
     * arguments.
     */
    abstract fun notifyBeginResolve(aPodRequestedEventArgs: AdPodRequestedEventArgs)
}
