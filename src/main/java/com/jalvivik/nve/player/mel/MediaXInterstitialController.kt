package com.jalvivik.nve.player.mel

import androidx.annotation.Keep

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXAdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXBreak
import com.jalvivik.nve.player.mel.adapter.MediaXInterstitial

import unnamed.BreakData
import unnamed.BreakSession
import unnamed.ContentTimelineManager
import unnamed.Interstitial
import unnamed.InterstitialSession
import unnamed.PlaybackEventBus
import unnamed.nfeLogger

/**
 * An implementation of PlaybackEventBus for MediaX AdServer
 * Maintains a collection of BreakSession and InterstitialSessions.  Those session objects are
 * provided to any listening components via the broadcast events.  All event receiving component
 * is responsible for managing that session object.  Once a session is provided to an event, it should not be
 * referenced elsewhere.
 */
class MediaXInterstitialController() : PlaybackEventBus() {

    /**
     * Represents the current internal mapping of break data objects to their respective BreakSession.
     */
    private val shadowBreakMap = mutableMapOf<BreakData, MediaXBreakSession>()

    /**
     * Represents the current internal mapping of interstitial data objects to their respective
     * InterstitialSession
     */
    private val shadowInterstitialMap = mutableMapOf<Interstitial, MediaXInterstitialSession>()

    /**
     * Internal property used to access internal mapping of interstitial data to InterstitialSession.
     */
    override val interstitialMap: Map<Interstitial, InterstitialSession> = shadowInterstitialMap

    // region override

    fun clear() {
        // Only empties each interstitial session's asset list. The sessions stay in the map, and
        // break sessions are left untouched.
        interstitialSessions.forEach { it.clearAssets() }
    }

    /**
     * Returns a fresh copy of the map values, so a list already handed out does not reflect
     * sessions created afterwards.
     */
    override val breakSessions: List<BreakSession>
        get() = shadowBreakMap.values.toList()

    override val interstitialSessions: List<InterstitialSession>
        get() = shadowInterstitialMap.values.toList()

    override fun playInterstitial(interstitialSession: InterstitialSession) {
        TODO("Not yet implemented")
    }

    override var activeInterstitial: InterstitialSession? = null
        get() = TODO("Not yet implemented")

    override var activeBreak: BreakSession? = null
        get() = TODO("Not yet implemented")

    override fun scheduleBreak(breakData: BreakData): BreakSession {
        TODO("Not yet implemented")
    }

    override fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession {
        TODO("Not yet implemented")
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        TODO("Not yet implemented")
    }

    override fun reportBeaconError(
        adServerRequest: AdServerRequest,
        adErrorData: AdErrorData,
    ) {
        TODO("Not yet implemented")
    }

    override val mainContentTimelineManager: ContentTimelineManager
        get() = TODO("Not yet implemented")

    // endregion

    // region platform

    @Keep
    fun createInterstitialSession(mediaXInterstitial: MediaXInterstitial): MediaXInterstitialSession {
        // The converted interstitial becomes the map key, so later events must convert to an equal
        // Interstitial to reach this session. Creating again with an equal key replaces the
        // earlier session in the map.
        val interstitial = mediaXInterstitial.into()
        return MediaXInterstitialSession(interstitial).also {
            shadowInterstitialMap[interstitial] = it
        }
    }

    @Keep
    fun createBreakSession(mediaXBreak: MediaXBreak): MediaXBreakSession {
        // As with interstitials, the converted break data is the key that later schedule events
        // must match.
        val breakData = mediaXBreak.into()
        return MediaXBreakSession(breakData).also {
            shadowBreakMap[breakData] = it
        }
    }

    @Keep
    fun onBreakScheduled(mediaXBreak: MediaXBreak) {
        // A session must have been created for an equal BreakData first. Otherwise nothing is
        // broadcast and the event is only logged.
        val breakData = mediaXBreak.into()
        shadowBreakMap[breakData]?.also {
            breakScheduled.onNext(it)
        } ?: run { nfeLogger.log("BreakSession not found on schedule event!") }
    }

    @Keep
    fun onInterstitialScheduled(mediaXInterstitial: MediaXInterstitial) {
        // Without a matching session from createInterstitialSession, no schedule event is
        // broadcast.
        val interstitial = mediaXInterstitial.into()
        shadowInterstitialMap[interstitial]?.also {
            interstitialScheduled.onNext(it)
        } ?: run { nfeLogger.log("InterstitialSession not found on schedule event!") }
    }

    @Keep
    fun onResolveInterstitial(mediaXInterstitial: MediaXInterstitial) {
        // The resolve event is dropped, apart from a log line, when no matching session exists.
        val interstitial = mediaXInterstitial.into()
        shadowInterstitialMap[interstitial]?.also {
            resolveInterstitial.onNext(it)
        } ?: run { nfeLogger.log("InterstitialSession not found on resolve event!") }
    }

    @Keep
    fun onBeaconError(adServerRequest: MediaXAdServerRequest) {
        // Beacon errors need no session lookup and are always forwarded.
        beaconError.onNext(adServerRequest.into())
    }

    // endregion
}
