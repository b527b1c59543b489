package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ServerRequest

import io.reactivex.subjects.PublishSubject

import javax.inject.Provider

/**
 * Contains the VOD or LIVE manifest as the content and schedules playback
 * of interstitials.
 */
abstract class InterstitialController {
    /**
     * Emits when a break is scheduled.
     */
    val breakScheduled: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when a pause is scheduled.
     */
    val pauseScheduled: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when an interstitial is scheduled.
     */
    val interstitialScheduled: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Tells the tracker when to set the interstitial to resolve state.
     */
    val resolveInterstitial: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Tells the tracker when to set the break to resolve state.
     */
    val resolveBreak: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when a non fatal playback error event is emitted from PQOE.
     * Useful for retrying a beacon.
     */
    val beaconError: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Keeps track of the main content and how it relates to the VOD stream.
     */
    abstract val mainContentTimelineManager: PlaybackTimelineManager

    /**
     * All [BreakSession]s that have been scheduled.
     */
    abstract val breakSessions: List<BreakSession>

    /**
     * [BreakSession]s placed into a map by a String key, unlike [interstitialMap], which is keyed
     * by the [Interstitial] model. Exposed as a read-only Map; implementations decide how entries
     * are added.
     */
    abstract val breakMap: Map<String, BreakSession>

    /**
     * All [InterstitialSession]s that have been scheduled.
     */
    abstract val interstitialSessions: List<InterstitialSession>

    /**
     * [InterstitialSession]s placed into a map by their corresponding [Interstitial]
     */
    abstract val interstitialMap: Map<Interstitial, InterstitialSession>

    /**
     * The [InterstitialSession] that is currently being played.
     */
    abstract var activeInterstitial: InterstitialSession?

    /**
     * The [BreakSession] that is currently being played.
     */
    abstract var activeBreak: BreakSession?

    /**
     * Starts a playback session which includes setting up the content and initializing any timelines.
     */
    abstract fun initiatePlayback(): Unit

    /**
     * Links a new [BreakSession] to the controller, so that it can be plays at the scheduled time.
     * @param breakData The [Break] entity to be scheduled.
     * @param startPositionProvider An absolute unix millisecond start time, if it is in unix milliseconds it needs to be within the scrubbable times.
     */
    abstract fun scheduleBreak(
        breakData: Break,
        startPositionProvider: Provider<Long?>
    ): BreakSession

    /**
     * Links a new [InterstitialSession] to the controller, so that it can be played at the scheduled time.
     * @param interstitial The [Interstitial] entity to be scheduled.
     */
    abstract fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession

    /**
     * Queue a break to be played, depending on the state of the player.
     * A break can only be queued if the player is within the breaks scrubbable window.
     */
    abstract fun playBreak(session: BreakSession): Unit

    /**
     * Queue an interstitial to be played, depending on the state of the player.
     * The interstitial can only be played back if the player is within the interstitials scrubbable window.
     */
    abstract fun playInterstitial(session: InterstitialSession): Unit

    /**
     * Updates a corresponding break that is already played or an upcoming one after obtaining its new information.
     */
    abstract fun updateBreakSession(breakSession: BreakSession)

    /**
     * Alerts the timeline manager of the program start instant and generates a new sequence entry.
     */
    abstract fun signalProgramRollover(
        endingAvailId: String,
        startingAvailId: String
    )

    /**
     * Make sure the beacon error is propagated up to the application layer.
     */
    abstract fun reportBeaconError(
        adServerRequest: ServerRequest,
        adErrorData: AdErrorData
    )
}
