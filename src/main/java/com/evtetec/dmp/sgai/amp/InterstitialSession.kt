package com.evtetec.dmp.sgai.amp

import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs

import io.reactivex.subjects.PublishSubject

/**
 * The session for an interstitial, which contains properties and life cycle events for playback.
 */
abstract class InterstitialSession {
    /**
     * Emits when the interstitial begins to play.
     */
    val started: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the interstitial ends playback.
     */
    val ended: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when an interstitial's playback is canceled.
     */
    val canceled: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when all assets of the interstitial are returned from an endpoint and decorated with any client side information that is available before the assets are ready
     * for playback. You MUST call [notifyAssetsReady] when the assets become available to emit and notify subscribers
     * that the break is ready to play.
     */
    val assetsReady: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when an error occured in the fetching of assets.
     */
    val assetsError: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Whether the interstitial is enabled.
     */
    abstract var isEnabled: Boolean

    /**
     * Emits when an interstitial changes from enabled to disabled or vice versa.
     */
    val isEnabledChanged: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * The [Interstitial] model associate with this session.
     */
    abstract val interstitial: Interstitial

    /**
     * This is a signal for immediate beginning of assets fetching.
     */
    val beginResolve: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the countdown starts.
     */
    val countdownStarted: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the countdown ends.
     */
    val countdownEnded: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Whether or not the assets have been mapped from the wrapped endpoint response or client sources and
     * are ready.
     */
    abstract var areAssetsReady: Boolean

    /**
     * The [AssetSession] to be resolved for insertion into playback.
     */
    abstract var assetSessions: List<AssetSession>

    /**
     * Any attempts to have additional controls over the end time of an interstitial.
     * maxDurationMs may cut off an interstitial that hasn't completed it's intended play time.
     * resumePositionMs specifies the absolute time to resume in the VOD stream.
     */
    abstract fun endAt(maxDurationMs: Long, resumePositionMs: Long)

    /**
     * This is the interstitial start instant that will be used to calculate the next resume point instead of the [Interstitial.endPositionMs]
     * of the [Interstitial] object.
     * This adjustment application only affects the [resumePositionMs] passed to the [ended] subject; it does not propagate
     * back to the [Interstitial] model.
     */
    abstract fun setResumePosition(resumePositionMs: Long)

    /**
     * Sets the [assetSessions] and [areAssetsReady].
     */
    abstract fun notifyAssetsReady(
        assets: List<com.evtetec.dmp.sgai.amp.Asset>,
        adPodFetchedEventArgs: AdPodFetchedEventArgs
    ): List<com.evtetec.dmp.sgai.amp.AssetSession>

    /**
     * Release the underlying asset data when no longer needed
     */
    abstract fun clearAssets()

    /**
     * There was an error fetching assets.
     */
    abstract fun notifyAssetsError(adPodFetchedEventArgs: AdPodFetchedEventArgs, nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs)

    /**
     * This signifies the start of the resolve at the beginning of the preroll time range.
     * It is necessary for delay resolution.
     */
    abstract fun notifyBeginResolve(adPodRequestedEventArgs: AdPodRequestedEventArgs)
}
