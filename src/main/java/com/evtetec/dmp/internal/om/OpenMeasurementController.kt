/*
 * Feeds playback session events into an Open Measurement ad session. When enabled, it collects the
 * events flow and sends state changes, break progress, break content boundaries and volume to the
 * current session. A session is created for each break content that carries an asset, attached to
 * the root view that setRootViewGroup holds weakly. No session is made without that view or
 * without vendors. The controller also listens for global layouts on the root view to report
 * orientation changes, and release detaches the listener and finishes the session.
 */
package com.evtetec.dmp.internal.om

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.DefaultDispatcher
import unnamed.Logger2
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.StackTraces
import unnamed.VerificationScriptResource
import unnamed.childJob

internal class OpenMeasurementController(
    private val scope: CoroutineScope,
    private val application: Application,
    private val enabled: Boolean,
    private val createOpenMeasurementSession: suspend (
        scope: CoroutineScope,
        application: Application,
        adView: View,
        verificationScriptResources: List<VerificationScriptResource>,
        openMeasurementAsset: OpenMeasurementAsset,
    ) -> OpenMeasurementSession = OpenMeasurementSession.Companion::create,
    private val events: Flow<PlaybackSessionEvent>,
    private val getVolume: () -> Number
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * At most one session is live: onOpenMeasurementAssetReady ends the previous one through
     * onEndAd before it assigns a new one.
     */
    private var adSession: OpenMeasurementSession? = null
    /**
     * Sum of durationMs of the break contents already ended in the current break. It turns the
     * break playhead into a position within the current content: after a 15000 ms content, a
     * playhead of 20000 is reported as 5000. BreakEndedEvent resets it to 0.
     */
    private var pastViewedDuration = 0L
    @VisibleForTesting
    var rootView: WeakReference<View>? = null

    /**
     * Keeps onBufferingFinished from reporting an end without a matching start. It is cleared when
     * the session is cleaned up.
     */
    private var bufferingStarted = false

    // Last known orientation of the root view, used to detect orientation changes
    private var orientation: Int? = null

    /**
     * Events are collected only when enabled, in the given scope, until that scope is cancelled.
     */
    init {
        if (enabled) {
            scope.launch {
                events.collect(::onPlaybackSessionEvent)
            }
        }
    }

    // Hands the message to every installed logger that accepts this level and tag
    private inline fun log(level: LogLevel2, message: () -> String) {
        if (Logger2.isInstalled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val text = message()
                loggers.forEach { it.log(level, tag, text) }
            }
        }
    }

    /**
     * The flag is cleared before finish, so a later Playing state cannot report buffering end to a
     * replacement session.
     */
    private fun cleanupAdSession() {
        bufferingStarted = false
        adSession?.finish()
        adSession = null
    }

    private fun onBufferingFinished() {
        val adSession = adSession
        // don't even try to stop if buffering wasn't started for whatever reason
        if (adSession != null && bufferingStarted) {
            adSession.onBufferingFinished()
            bufferingStarted = false
        }
    }

    private fun onBufferingStarted() {
        adSession?.let {
            it.onBufferingStarted()
            bufferingStarted = true
        }
    }

    private fun onEndAd() {
        adSession?.onEndAd()
        cleanupAdSession()
    }

    /**
     * Calls onEndAd first, so an earlier session always ends even when no new one is created. It
     * returns without a session when the root view is gone, vendors are empty, or a vendor cannot
     * be converted. The session gets its own scope, built from this scope's Job through childJob
     * plus DefaultDispatcher.
     */
    private suspend fun onOpenMeasurementAssetReady(asset: OpenMeasurementAsset) {
        onEndAd()

        val view = rootView?.get() ?: return

        if (asset.vendors.isEmpty()) {
            log(LogLevel2.WARN) {
                "OpenMeasurement Vendors not available for ad, skipping OM SDK tracking"
            }
            return
        }

        // Any exception while mapping, such as the URL constructor rejecting javascriptResource,
        // drops the whole asset rather than tracking with only some vendors.
        val verificationScriptResources = try {
            asset.vendors.map {
                VerificationScriptResource.createVerificationScriptResourceWithParameters(
                    it.vendorKey,
                    URL(it.javascriptResource),
                    it.verificationParameters
                )
            }
        } catch (e: Exception) {
            log(LogLevel2.ERROR) {
                "Failed to convert OpenMeasurementVendors to VerificationScriptResources " +
                    (StackTraces.toLogString(e) ?: "")
            }
            return
        }

        adSession = createOpenMeasurementSession(
            CoroutineScope(childJob(scope.coroutineContext[Job]) + DefaultDispatcher),
            application,
            view,
            verificationScriptResources,
            asset
        )
        log(LogLevel2.DEBUG) { "OpenMeasurement Ad Session Created" }
    }

    private fun onPauseAd() {
        adSession?.onPauseAd()
    }

    private fun onPlayAd() {
        adSession?.onPlayAd()
    }

    internal suspend fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            // Playback Flow
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                when (event.newState) {
                    PlaybackSessionState.Paused -> onPauseAd()
                    // Buffering end is reported before play, so a rebuffer that resolves into
                    // playback is closed first.
                    PlaybackSessionState.Playing -> {
                        onBufferingFinished()
                        onPlayAd()
                    }
                    PlaybackSessionState.Rebuffering -> onBufferingStarted()
                    // Complete only closes open buffering; the session itself ends on the break
                    // content and break events.
                    PlaybackSessionState.Complete -> onBufferingFinished()
                    else -> Unit
                }
            }
            is PlaybackSessionEvent.BreakContentSequenceEndedEvent -> {
                log(LogLevel2.DEBUG) { "break content sequence ended: ${event.breakContentSequence}" }
            }
            is PlaybackSessionEvent.BreakContentSequenceStartedEvent -> {
                log(LogLevel2.DEBUG) { "break content sequence started: ${event.breakContentSequence}" }
            }
            is PlaybackSessionEvent.BreakEndedEvent -> {
                log(LogLevel2.DEBUG) { "break ended: ${event.breakInfo}" }
                pastViewedDuration = 0L
                onEndAd()
            }
            is PlaybackSessionEvent.BreakProgressEvent -> {
                // Gives the position relative to the start of the current break content, using
                // pastViewedDuration.
                onTimeChanged(event.contextPlayheadPosition - pastViewedDuration)
            }
            is PlaybackSessionEvent.BreakContentEndedEvent -> {
                log(LogLevel2.DEBUG) { "break content ended" }
                // Content without an asset adds 0, so later positions in the same break count its
                // time as part of the current content.
                pastViewedDuration += event.breakContent.openMeasurementAsset?.durationMs
                    ?: 0L
                onEndAd()
            }
            is PlaybackSessionEvent.BreakContentStartedEvent -> {
                // Content without an asset creates no session; the previous one was already ended
                // by BreakContentEndedEvent.
                event.breakContent.openMeasurementAsset?.let {
                    log(LogLevel2.DEBUG) { "break content started, duration: ${it.durationMs}" }
                    // Closes buffering on the old session before onOpenMeasurementAssetReady ends
                    // it.
                    onBufferingFinished()
                    onOpenMeasurementAssetReady(it)
                }
            }
            is PlaybackSessionEvent.BreakStartedEvent -> {
                log(LogLevel2.DEBUG) { "break started: ${event.breakInfo}" }
            }
            is PlaybackSessionEvent.VolumeEvent -> {
                onPlayerVolumeChanged(event.volume)
            }
            else -> Unit
        }
    }

    private fun onTimeChanged(
        position: Long
    ) {
        // Volume is read from getVolume on every progress update and converted to Float, not
        // cached.
        adSession?.onAdPlaybackTimeChanged(
            position,
            getVolume().toFloat()
        )
    }

    /**
     * Runs on every layout pass but reports only when the value from getOrientation differs from
     * the stored one. setRootViewGroup stores the value at attach, so the first layout reports
     * only a real change.
     */
    override fun onGlobalLayout() {
        rootView?.get()?.let { view ->
            val currentOrientation = view.getOrientation()
            if (orientation == null || currentOrientation != orientation) {
                log(LogLevel2.DEBUG) { "orientation changed: $orientation -> ${view.getOrientation()}" }
                orientation = view.getOrientation()
                adSession?.onOrientationChanged(view.getOrientation())
            }
        }
    }

    fun onPlayerVolumeChanged(volume: Float) {
        adSession?.onPlayerVolumeChanged(volume)
    }

    /**
     * Every step tolerates a missing view or session, so a repeated call only clears already empty
     * state.
     */
    fun release() {
        rootView
            ?.get()
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(this)
        rootView?.clear()
        rootView = null

        cleanupAdSession()
    }

    /**
     * A null argument releases everything. A non-null one is ignored when disabled. It compares
     * the group's top-level rootView, so groups in the same hierarchy do not re-register the
     * listener.
     */
    fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        if (rootViewGroup != null) {
            if (enabled) {
                val currentRootView = rootView?.get()
                val newRootView = rootViewGroup.rootView
                if (currentRootView != newRootView) {
                    currentRootView?.run {
                        // Unregisters from the old root view so only one tree reports layouts to
                        // this controller.
                        viewTreeObserver?.removeOnGlobalLayoutListener(this@OpenMeasurementController)
                    }

                    rootView = WeakReference(newRootView)
                    orientation = newRootView.getOrientation()

                    newRootView.viewTreeObserver.addOnGlobalLayoutListener(this@OpenMeasurementController)
                    log(LogLevel2.DEBUG) { "root view group attached" }
                }
            }
        } else {
            release()
        }
    }
}
