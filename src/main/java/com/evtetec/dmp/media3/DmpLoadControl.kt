/*
 * Wraps an ExoPlayer load control and delegates every member to it, with one added gate. The
 * loading and preloading checks first read a provider, and when it says no they return false
 * without asking the wrapped control. No state is kept here: the provider is read on each check,
 * so switching buffering off or on takes effect at the player's next query. Starting playback is
 * not gated.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection

/**
 * The players' load control: [wrappedLoadControl] decides, and nothing loads or preloads while
 * [shouldContinueLoadingProvider] answers false (the service has stopped all buffering).
 */
@UnstableApi
class DmpLoadControl(
    private val wrappedLoadControl: LoadControl,
    private val shouldContinueLoadingProvider: () -> Boolean,
) : LoadControl by wrappedLoadControl {

    /**
     * Read anew on every access and never cached.
     */
    val shouldContinueLoading: Boolean
        get() = shouldContinueLoadingProvider()

    /**
     * With the gate closed, && short-circuits: the wrapped control is not consulted, and false is
     * returned whatever is buffered.
     */
    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean =
        shouldContinueLoading && wrappedLoadControl.shouldContinueLoading(parameters)

    // LoadControl's other members are Java default methods, which `by` does not forward.
    override fun onPrepared(playerId: PlayerId) = wrappedLoadControl.onPrepared(playerId)

    override fun onTracksSelected(
        parameters: LoadControl.Parameters,
        trackGroups: TrackGroupArray,
        trackSelections: Array<out ExoTrackSelection?>,
    ) = wrappedLoadControl.onTracksSelected(parameters, trackGroups, trackSelections)

    override fun onStopped(playerId: PlayerId) = wrappedLoadControl.onStopped(playerId)

    override fun onReleased(playerId: PlayerId) = wrappedLoadControl.onReleased(playerId)

    override fun getBackBufferDurationUs(playerId: PlayerId): Long = wrappedLoadControl.getBackBufferDurationUs(playerId)

    override fun retainBackBufferFromKeyframe(playerId: PlayerId): Boolean =
        wrappedLoadControl.retainBackBufferFromKeyframe(playerId)

    /**
     * Not gated, so playback can start from data already buffered while loading is held off.
     */
    override fun shouldStartPlayback(parameters: LoadControl.Parameters): Boolean =
        wrappedLoadControl.shouldStartPlayback(parameters)

    /**
     * Same gate as loading; the wrapped control's answer counts only when the provider returns
     * true.
     */
    override fun shouldContinuePreloading(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        bufferedDurationUs: Long,
    ): Boolean =
        shouldContinueLoading && wrappedLoadControl.shouldContinuePreloading(timeline, mediaPeriodId, bufferedDurationUs)
}
