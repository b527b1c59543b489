/*
 * Keeps the player from playerProvider attached to the caller's SurfaceView or SurfaceHolder, and
 * re-prepares the player after one kind of surface-related playback failure. Each setter stores
 * its argument as pending and applies it at once if a player exists; otherwise onPlayerReady
 * applies it later. A hash of the last applied surface or view skips re-attaching the same target.
 * Recovery attempts are capped, reset when the session reports Playing, and release clears all
 * state.
 */
package com.evtetec.dmp.media3

import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@PlaybackSessionScope
class SurfaceManager(
    private val playerProvider: PlayerProvider,
    scope: CoroutineScope,
    playbackSessionEvents: Flow<@JvmSuppressWildcards PlaybackSessionEvent>,
) {

    private var pendingSurfaceView: SurfaceView? = null
    private var pendingSurfaceHolder: SurfaceHolder? = null
    private var attachedSurfaceHolder: SurfaceHolder? = null
    // Stores hashcode of the last applied Surface or SurfaceView.
    private var viewHashCode: Int? = null
    /**
     * Counts re-prepares since the last Playing state, capped by MAX_RECOVERY_ATTEMPTS.
     */
    private var recoveryAttempts = 0

    init {
        // Runs in scope for the manager's lifetime; reaching Playing means playback worked again,
        // so the retry budget is restored.
        playbackSessionEvents.filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
            .onEach {
                if (it.newState == PlaybackSessionState.Playing) {
                    recoveryAttempts = 0
                }
            }.launchIn(scope)
    }

    private fun applySurfaceHolder(player: ExoPlayer, surfaceHolder: SurfaceHolder?) {
        // Cleared here because the target is applied now; it stays pending only when the setter
        // found no player.
        pendingSurfaceHolder = null
        val surface = surfaceHolder?.surface
        // The holder's current surface is hashed, not the holder, so a repeated call with the same
        // surface does not reach setVideoSurfaceHolder.
        if (viewHashCode == surface?.hashCode()) {
            return
        }

        player.setVideoSurfaceHolder(surfaceHolder)

        attachedSurfaceHolder = surfaceHolder
        viewHashCode = surface?.hashCode()
    }

    private fun applySurfaceView(player: ExoPlayer, surfaceView: SurfaceView?) {
        pendingSurfaceView = null
        // A null view compares as 0, so clearing the view twice calls the player only once.
        if (viewHashCode != (surfaceView?.hashCode() ?: 0)) {
            player.setVideoSurfaceView(surfaceView)
            // Recorded so recovery can check whether the view's surface is still valid.
            attachedSurfaceHolder = surfaceView?.holder
            viewHashCode = surfaceView?.hashCode() ?: 0
        }
    }

    /**
     * Returns true only when it re-prepared the player: the error must be a runtime-check failure
     * caused by IllegalArgumentException, and the attached surface must exist and be valid. After
     * three such failures without reaching Playing, the fourth returns false.
     */
    fun attemptInvalidSurfaceRecovery(errorInfo: ErrorInfo): Boolean {
        val player = playerProvider.get() ?: return false
        val playbackException = errorInfo.exception as? PlaybackException ?: return false

        if (playbackException.errorCode == PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK &&
            playbackException.cause is IllegalArgumentException
        ) {
            val surface = attachedSurfaceHolder?.surface
            if (surface != null && surface.isValid) {
                if (recoveryAttempts < MAX_RECOVERY_ATTEMPTS) {
                    recoveryAttempts++

                    // Prepare the player again with the same media.
                    player.prepare()

                    return true
                }
            }
        }
        return false
    }

    fun onPlayerReady() {
        val player = playerProvider.get() ?: return
        // The view is applied before the holder when both are pending.
        pendingSurfaceView?.let { applySurfaceView(player, it) }
        pendingSurfaceHolder?.let { applySurfaceHolder(player, it) }
    }

    fun release() {
        pendingSurfaceView = null
        pendingSurfaceHolder = null
        attachedSurfaceHolder = null
        viewHashCode = null
        recoveryAttempts = 0
    }

    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        // Stored before the player lookup so that onPlayerReady can apply it if no player exists
        // yet.
        pendingSurfaceHolder = surfaceHolder
        val player = playerProvider.get() ?: return

        applySurfaceHolder(player, surfaceHolder)
    }

    fun setSurfaceView(surfaceView: SurfaceView?) {
        pendingSurfaceView = surfaceView
        val player = playerProvider.get() ?: return

        applySurfaceView(player, surfaceView)
    }

    companion object {

        private const val MAX_RECOVERY_ATTEMPTS = 3
    }
}
