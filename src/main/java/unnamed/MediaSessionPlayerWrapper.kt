/*
 * Wraps a MediaPlayer2 by delegation, so every call it does not override goes straight to the
 * wrapped player, and mirrors the player's state into a MediaSessionCompat. On construction it
 * pushes the player's current state, then subscribes to state changes, failure-severity errors and
 * player events. Each signal becomes a PlaybackStateCompat value that is sent to the session and
 * to onPlaybackStateChanged. Errors from any stream go through setErrorState, which also reports
 * them through MediaSessionHelper and onError. The subscriptions stay active until release
 * disposes them.
 */
package unnamed

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Wraps a [MediaPlayer2] and keeps [MediaSessionCompat] playback state in sync with the player.
 */
internal class MediaSessionPlayerWrapper(
    private val player: MediaPlayer2,
    private val mediaSession: MediaSessionCompat,
    private val onPlaybackStateChanged: (Int) -> Unit = {},
    private val onError: (Throwable) -> Unit = {},
    private val releaseSessionOnRelease: Boolean = false
) : MediaPlayer2 by player {

    // Shared by every push; each push sets actions and state again, so those fields never carry
    // over from an earlier call.
    private val stateBuilder = PlaybackStateCompat.Builder()
    private val disposables = CompositeDisposable()

    init {
        // Pushes the state before subscribing, so the session reflects the player before any
        // stream emits; every subscription joins disposables.
        applyPlaybackState(player.getPlaybackState())
        subscribeToStateChanges()
        subscribeToErrors()
        subscribeToPlayerEvents()
    }

    // Hands out this wrapper instead of the wrapped player once the call completes.
    override fun loadAt(index: Int): Single<MediaPlayer2> =
        player.loadAt(index).map<MediaPlayer2> { this }

    // The session is torn down only when releaseSessionOnRelease is set, and its callback is
    // cleared before it is released.
    override fun release() {
        player.release()
        disposables.dispose()
        if (releaseSessionOnRelease) {
            mediaSession.setCallback(null)
            mediaSession.release()
        }
    }

    override fun start() {
        // Activates the session before playback begins; PlaybackStarter receives the wrapped
        // player, not this wrapper.
        mediaSession.setActive(true)
        PlaybackStarter.start(player)
    }

    override fun pause() {
        player.pause()
    }

    override fun stop() {
        // Deactivates the session before stopping the player.
        mediaSession.setActive(false)
        player.stop()
    }

    private fun pushPlaybackState(state: Int) {
        // The position comes from currentPosition(), delegated to the player, and the speed is
        // fixed at 1.
        val playbackState = stateBuilder
            .setActions(playbackActionFor(state))
            .setState(state, currentPosition().toLong(), 1f)
            .build()
        mediaSession.setPlaybackState(playbackState)
        onPlaybackStateChanged(state)
    }

    // Same action set in every state; play is offered while paused, pause while playing.
    private fun playbackActionFor(state: Int): Long = when (state) {
        // Any state other than paused or playing, including buffering, error and stopped, falls
        // through to the last value.
        PlaybackStateCompat.STATE_PAUSED -> 381L
        PlaybackStateCompat.STATE_PLAYING -> 379L
        else -> 377L
    }

    private fun setErrorState(throwable: Throwable) {
        // Order matters: the session is set to the error state first, then the helper records the
        // throwable, and only then is onError called.
        pushPlaybackState(PlaybackStateCompat.STATE_ERROR)
        MediaSessionHelper.updatePlaybackError(mediaSession, throwable)
        onError(throwable)
    }

    private fun applyPlaybackState(state: PlaybackState3) {
        // READY and PAUSED both map to paused; any other value reaches else, yields null and
        // leaves the session untouched.
        val playbackState = when (state) {
            PlaybackState3.READY,
            PlaybackState3.PAUSED -> PlaybackStateCompat.STATE_PAUSED
            PlaybackState3.BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            PlaybackState3.FAILED -> PlaybackStateCompat.STATE_ERROR
            PlaybackState3.PLAYING -> PlaybackStateCompat.STATE_PLAYING
            PlaybackState3.UNKNOWN -> PlaybackStateCompat.STATE_STOPPED
            else -> null
        }

        if (playbackState != null) {
            pushPlaybackState(playbackState)
        }
    }

    private fun subscribeToPlayerEvents() {
        // Every event, whatever it carries, pushes paused.
        val events = getEvents().subscribe(
            { pushPlaybackState(PlaybackStateCompat.STATE_PAUSED) },
            ::setErrorState
        )
        disposables.add(events)
    }

    private fun subscribeToErrors() {
        // Both an emitted failure and an error ending the stream go to setErrorState.
        val errors = filterErrors(ErrorSeverity.FAILURE).subscribe(
            ::setErrorState,
            ::setErrorState
        )
        disposables.add(errors)
    }

    private fun subscribeToStateChanges() {
        val states = observeStateChanges().subscribe(
            { applyPlaybackState(it) },
            ::setErrorState
        )
        disposables.add(states)
    }

    companion object
}
