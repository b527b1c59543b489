package com.evtetec.dmp.internal.om

import android.app.Application
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.View
import com.evtetec.dmp.OpenMeasurementAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdEvents
import unnamed.AdPodEvent
import unnamed.AdSession
import unnamed.AdSessionConfiguration
import unnamed.AdSessionContext
import unnamed.ImpressionType
import unnamed.LogLevel2
import unnamed.MediaEvents
import unnamed.MediaKind
import unnamed.OmidInitializer
import unnamed.Owner
import unnamed.Partner
import unnamed.PlayerMode
import unnamed.VerificationScriptResource
import unnamed.log

/**
 * Forwards one ad's player events to the OM SDK. Every SDK call runs in its own coroutine on
 * Dispatchers.Default, one at a time in call order, and its failures are swallowed, so callers
 * never see SDK errors.
 */
internal class OpenMeasurementSession(
    private val scope: CoroutineScope,
    private val asset: OpenMeasurementAsset,
    private val adSession: AdSession,
    private val adEvents: AdEvents,
    private val mediaEvents: MediaEvents
) {

    private var finished = false

    @OptIn(ExperimentalCoroutinesApi::class)
    private val sdkDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * Written only on the caller's thread in onAdPlaybackTimeChanged, and only ever moves forward
     * in Quartile declaration order.
     */
    private var lastSentQuartile: Quartile = Quartile.UNKNOWN

    init {
        log(LogLevel2.DEBUG) { "started a new OM ad session" }
        // Queued as soon as the instance exists, before any public method can be called on it.
        reportAdLoaded()
    }

    /**
     * Report the ad as loaded to the OM SDK, along with its pod position.
     */
    private fun reportAdLoaded() {
        safeSdkCall {
            log(LogLevel2.DEBUG) { "report ad loaded, pod position: ${asset.podPosition}" }
            val podPosition = AdPodEvent.create(
                false,
                asset.podPosition.toOpenMeasurementPodPosition(),
            )
            adEvents.loaded(podPosition)
        }
    }

    /**
     * Make a non-blocking call to the OM SDK. Any failure thrown by the call is caught and ignored.
     */
    private fun safeSdkCall(call: () -> Unit) =
        scope.launch(sdkDispatcher) {
            // Also swallows exceptions from logging, so one failing event never stops later calls.
            runCatching {
                call()
            }
        }

    /**
     * Cancel the current job. No future OMSDK calls will be processed after this operation.
     */
    fun finish() {
        safeSdkCall {
            // Finish the ad session.
            log(LogLevel2.DEBUG) { "finished the OM ad session" }
            adSession.finish()
            // Cancelled after finish() so the SDK session closes first. This cancels the scope
            // that was passed in, not only this session's jobs, and calls launched on it later
            // never run their body.
            scope.cancel()
        }
        finished = true
    }

    /**
     * Notify OM SDK a certain amount of ad content was reached by the viewer.
     *
     * @param adProgressMs - Ad track playback time since the beginning.
     * @param playerVolume - The player's volume.
     */
    fun onAdPlaybackTimeChanged(
        adProgressMs: Long,
        playerVolume: Float,
    ) {
        val adDurationMs = asset.durationMs
        val currentQuartile = getQuartile(adProgressMs, adDurationMs)
        val unseenQuartileReported = currentQuartile != lastSentQuartile
        // Enum comparison uses declaration order, so each quartile is sent at most once and never
        // after a later one. Seeking back sends nothing.
        if (unseenQuartileReported && (currentQuartile > lastSentQuartile)) {
            safeSdkCall {
                // Track an ad video's quartile.
                when (currentQuartile) {
                    Quartile.START -> {
                        // The impression goes with start, so it is also reported at most once per
                        // session.
                        mediaEvents.start(adDurationMs, playerVolume)
                        adEvents.impressionOccurred()
                    }
                    Quartile.FIRST -> mediaEvents.firstQuartile()
                    Quartile.SECOND -> mediaEvents.midpoint()
                    Quartile.THIRD -> mediaEvents.thirdQuartile()
                    else -> {}
                }

                log(LogLevel2.DEBUG) { "adProgressMs: $adProgressMs, adDurationMs:$adDurationMs" }
                log(LogLevel2.DEBUG) { "sent $currentQuartile Quartile to OM SDK" }
            }
            // Set right away on the caller's thread, before the launched call runs, so a quick
            // repeated update does not send the same quartile twice.
            lastSentQuartile = currentQuartile
        }
    }

    fun onBufferingFinished() {
        safeSdkCall {
            mediaEvents.bufferFinish()
            log(LogLevel2.DEBUG) { "ad buffering finished" }
        }
    }

    fun onBufferingStarted() {
        safeSdkCall {
            mediaEvents.bufferStart()
            log(LogLevel2.DEBUG) { "ad buffering started" }
        }
    }

    fun onEndAd() {
        safeSdkCall {
            // The midpoint was sent but not the third quartile, so the third is sent before
            // complete. No other gap is filled.
            if (lastSentQuartile == Quartile.SECOND) {
                mediaEvents.thirdQuartile()
            }
            mediaEvents.complete()
            log(LogLevel2.DEBUG) { "ad completed" }
        }
        finish()
    }

    fun onOrientationChanged(orientation: Int) {
        safeSdkCall {
            // Any value other than portrait, including landscape and undefined, counts as
            // fullscreen.
            val mode = if (orientation == ORIENTATION_PORTRAIT) PlayerMode.NORMAL else PlayerMode.FULLSCREEN
            mediaEvents.playerStateChange(mode)
            log(LogLevel2.DEBUG) { "orientation changed" }
        }
    }

    fun onPauseAd() {
        safeSdkCall {
            log(LogLevel2.DEBUG) { "ad paused" }
            mediaEvents.pause()
        }
    }

    fun onPlayAd() {
        safeSdkCall {
            mediaEvents.resume()
            log(LogLevel2.DEBUG) { "ad resumed" }
        }
    }

    fun onPlayerVolumeChanged(volume: Float) {
        safeSdkCall {
            // Sends the current volume of the player.
            mediaEvents.volumeChange(volume)
            log(LogLevel2.DEBUG) { "onPlayerVolumeChanged $volume" }
        }
    }

    /**
     * Find the ad video's current quartile, based on its current playback progress and duration.
     */
    private fun getQuartile(adProgressMs: Long, adDurationMs: Long): Quartile {
        // Zero progress gives UNKNOWN, so nothing is sent before playback moves. A zero duration
        // would give an infinite fraction.
        if (adProgressMs == 0L || adDurationMs == 0L) {
            return Quartile.UNKNOWN
        }
        val completionFraction = adProgressMs / adDurationMs.toDouble()
        // Steps at most one quartile past lastSentQuartile per call. For example, 3000 of 4000 ms
        // (0.75) with nothing sent yields START, then FIRST, SECOND and THIRD on the next three
        // updates.
        return when {
            hasReachedQuartile(completionFraction, Quartile.START) -> Quartile.START
            hasReachedQuartile(completionFraction, Quartile.FIRST) -> Quartile.FIRST
            hasReachedQuartile(completionFraction, Quartile.SECOND) -> Quartile.SECOND
            else -> Quartile.THIRD
        }
    }

    /**
     * Indicates whether a certain quartile has been reached and not skipped.
     *
     * The calculation could otherwise skip quartiles.
     * We should ignore any skipped quartiles and continue to verify for igniting the unseen ones.
     *
     * E.g.: Assume the quartile [lastSentQuartile] = Quartile.UNKNOWN.
     * Given a current state value [completionFraction] = 0.76,
     * being >= 0.5 and >= 0.75, the check could skip both [Quartile.START] and [Quartile.FIRST],
     * wrongly closing on a quartile [Quartile.SECOND].
     *
     * The function therefore also accepts any [Quartile] that comes after [lastSentQuartile].
     */
    private fun hasReachedQuartile(
        completionFraction: Double,
        quartile: Quartile
    ) = completionFraction < quartile.upperBoundPercent || quartile > lastSentQuartile

    companion object {

        /**
         * Setup and activate the OM SDK and create a new OM Video Session.
         */
        suspend fun create(
            scope: CoroutineScope,
            application: Application,
            rootView: View,
            verificationScriptResources: List<VerificationScriptResource>,
            asset: OpenMeasurementAsset
        ): OpenMeasurementSession = withContext(Dispatchers.Default) {
            OmidInitializer.activate(application)

            val partnerName = "ExamplePartner"
            val partnerVersion = "com.evtetec.dmp.internal"

            val partner = Partner.create(partnerName, partnerVersion)
            val adSessionConfig = AdSessionConfiguration.create(
                MediaKind.VIDEO,
                ImpressionType.BEGIN_TO_RENDER,
                Owner.NATIVE,
                Owner.NATIVE,
                false
            )
            val omidJs = OmidJsProvider.get(application)
            val adSessionContext = AdSessionContext.create(partner, omidJs, verificationScriptResources, null, null)
            val adSession = AdSession.create(adSessionConfig, adSessionContext)
            adSession.registerAdView(rootView)
            // Log possible obstructions to be able to debug the OM implementation.
            adSession.addFriendlyObstruction { _, obstructions ->
                if (obstructions.isNotEmpty()) {
                    log(LogLevel2.WARN) { "Possible obstructions detected: $obstructions" }
                }
            }

            val adEvents = AdEvents.create(adSession)
            val mediaEvents = MediaEvents.create(adSession)
            // Started only after the view is registered and both event objects exist. The new
            // instance then reports loaded from its init.
            adSession.start()

            OpenMeasurementSession(
                scope = scope,
                asset = asset,
                adSession = adSession,
                adEvents = adEvents,
                mediaEvents = mediaEvents,
            )
        }
    }
}
