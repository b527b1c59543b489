// Stands in for the native engine's JNI binding of a playback session (the vendor player's native
// library is not in the tree). Each call acts on the engine-side state of its handle
// (NativeEngineSessions) and sends the events the call implies; no media is played.
package com.evtetec.dmp.session

import android.view.Surface
import com.evtetec.dmp.rust.MediaXClickType
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackSessionEvent
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPlaybackSessionState
import com.evtetec.dmp.rust.MediaXPositionType
import com.evtetec.dmp.rust.MediaXReleaseCause
import com.evtetec.dmp.rust.MediaXScrubResultInfo
import com.evtetec.dmp.rust.MediaXSeekCause
import com.evtetec.dmp.rust.MediaXSeekResult

class NativePlaybackSession : JniPlaybackSession {
    private var surface: Surface? = null

    private inline fun <T> onSession(nativeHandle: Long, orElse: T, block: NativeEngineSessions.Session.() -> T): T =
        NativeEngineSessions[nativeHandle]?.let { synchronized(it) { it.block() } } ?: orElse

    override fun subscribe(nativeHandle: Long, listener: MediaXPlaybackSessionJniBridge) =
        onSession(nativeHandle, Unit) { this.listener = listener }

    override fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    override fun onSurfaceCreated(surface: Surface?) {
        this.surface = surface
    }

    override fun onSurfaceChanged(format: Int, width: Int, height: Int) = Unit

    override fun onSurfaceDestroyed(surface: Surface?) {
        if (this.surface == surface) this.surface = null
    }

    override fun prepare(nativeHandle: Long, positionType: MediaXPositionType, extraPrepareParams: ExtraPrepareParams) =
        onSession(nativeHandle, Unit) {
            moveTo(MediaXPlaybackSessionState.Preparing)
            moveTo(positionType)
            moveTo(MediaXPlaybackSessionState.Prepared)
        }

    override fun start(nativeHandle: Long, positionType: MediaXPositionType) =
        onSession(nativeHandle, Unit) {
            if (state == MediaXPlaybackSessionState.Created || state == MediaXPlaybackSessionState.Preparing) {
                moveTo(MediaXPlaybackSessionState.Prepared)
            }
            moveTo(positionType)
            moveTo(MediaXPlaybackSessionState.Starting)
            moveTo(MediaXPlaybackSessionState.Playing)
        }

    override fun release(nativeHandle: Long, cause: MediaXReleaseCause) {
        val session = NativeEngineSessions.remove(nativeHandle) ?: return
        synchronized(session) {
            session.moveTo(MediaXPlaybackSessionState.Released)
            session.emit(MediaXPlaybackSessionEvent.MediaXCleanupFinishedEvent)
            session.listener = null
        }
    }

    override fun pause(nativeHandle: Long) = onSession(nativeHandle, Unit) {
        if (state == MediaXPlaybackSessionState.Playing || state == MediaXPlaybackSessionState.Rebuffering) {
            moveTo(MediaXPlaybackSessionState.Paused)
        }
    }

    override fun resume(nativeHandle: Long) = onSession(nativeHandle, Unit) {
        if (state == MediaXPlaybackSessionState.Paused) moveTo(MediaXPlaybackSessionState.Playing)
    }

    override fun seek(nativeHandle: Long, position: Long, cause: MediaXSeekCause, resume: Boolean): MediaXSeekResult =
        onSession(nativeHandle, MediaXSeekResult.Blocked) {
            val before = state
            moveTo(MediaXPlaybackSessionState.Seeking)
            playheadPosition = position
            moveTo(if (resume && before == MediaXPlaybackSessionState.Paused) MediaXPlaybackSessionState.Playing else before)
            MediaXSeekResult.Applied
        }

    override fun scrub(nativeHandle: Long, position: Long, pause: Boolean): MediaXScrubResultInfo =
        onSession(nativeHandle, MediaXScrubResultInfo(MediaXSeekResult.Blocked, null)) {
            playheadPosition = position
            if (pause && state == MediaXPlaybackSessionState.Playing) moveTo(MediaXPlaybackSessionState.Paused)
            MediaXScrubResultInfo(MediaXSeekResult.Applied, null)
        }

    // No breaks are known without the media, so a rollover between avails changes nothing.
    override fun notifyRollover(nativeHandle: Long, endingAvailId: String, startingAvailId: String) = Unit

    // A click-through is handed to the engine's ad side, which this stand-in does not have.
    override fun onClick(nativeHandle: Long, type: MediaXClickType, data: String) = Unit

    override fun setMediaPreferences(nativeHandle: Long, preferences: MediaXMediaPreferencesInfo) =
        onSession(nativeHandle, Unit) {
            this.preferences = preferences
            emit(MediaXPlaybackSessionEvent.MediaXMediaPreferencesAppliedEvent)
        }
}
