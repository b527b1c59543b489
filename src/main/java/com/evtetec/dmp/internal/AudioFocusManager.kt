/*
 * Keeps the service's audio focus in step with its playback sessions. addPlaybackSession starts
 * one coroutine per session on the given scope, which feeds that session's state changes into
 * onSessionState. onSessionState tracks which sessions are playing, asks for focus when one starts
 * and gives focus up once no session is playing or waiting on a transient loss. The request
 * handler reports focus changes back through this listener: a full loss pauses the playing
 * sessions, a transient or duckable loss pauses and remembers them, and a gain resumes the
 * remembered ones.
 */
package com.evtetec.dmp.internal

import android.media.AudioManager
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The service's audio focus for its playback sessions: focus is asked for when a session starts
 * playing and given up when none plays; a loss pauses the playing sessions, a transient loss
 * pauses them until the focus comes back, when they resume.
 */
internal class AudioFocusManager(
    audioManager: AudioManager,
    private val coroutineScope: CoroutineScope,
    private val requestHandler: AudioFocusRequestHandler = AudioFocusRequestHandler(audioManager),
) : AudioFocusRequestHandler.AudioFocusChangeListener {

    /**
     * One collector job per session; the key check in addPlaybackSession keeps a session from
     * being collected twice.
     */
    private val sessionJobs = LinkedHashMap<PlaybackSession, Job>()
    private val playingSessions = LinkedHashSet<PlaybackSession>()
    /**
     * While this set is not empty, abandonIfIdle keeps the focus so that a gain can resume these
     * sessions.
     */
    private val pausedByTransientLoss = LinkedHashSet<PlaybackSession>()
    /**
     * Becomes true only on a granted request or a gain, so after a refused request the next
     * Playing state asks again.
     */
    private var hasFocus = false

    init {
        requestHandler.listener = this
    }

    fun addPlaybackSession(session: PlaybackSession) {
        if (sessionJobs.containsKey(session)) return
        sessionJobs[session] = coroutineScope.launch {
            session.events()
                .filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .collect { onSessionState(session, it.newState) }
        }
    }

    fun removePlaybackSession(session: PlaybackSession) {
        sessionJobs.remove(session)?.cancel()
        playingSessions.remove(session)
        pausedByTransientLoss.remove(session)
        abandonIfIdle()
    }

    fun release() {
        sessionJobs.values.forEach { it.cancel() }
        sessionJobs.clear()
        playingSessions.clear()
        pausedByTransientLoss.clear()
        abandonIfIdle()
    }

    private fun onSessionState(session: PlaybackSession, state: PlaybackSessionState) {
        if (state == PlaybackSessionState.Playing) {
            playingSessions.add(session)
            pausedByTransientLoss.remove(session)
            if (!hasFocus) {
                hasFocus = requestHandler.requestAudioFocus()
            }
        } else if (state != PlaybackSessionState.Rebuffering && state != PlaybackSessionState.Seeking) {
            // Rebuffering and Seeking leave the session counted as playing, so brief stalls keep
            // the focus.
            playingSessions.remove(session)
            abandonIfIdle()
        }
    }

    private fun abandonIfIdle() {
        if (hasFocus && playingSessions.isEmpty() && pausedByTransientLoss.isEmpty()) {
            requestHandler.abandonAudioFocus()
            hasFocus = false
        }
    }

    override fun onAudioFocusLoss() {
        // Focus is marked lost without abandoning it, so the next Playing state requests it anew.
        hasFocus = false
        // A full loss forgets the transient pauses, so a later gain resumes nothing.
        pausedByTransientLoss.clear()
        playingSessions.toList().forEach { it.pause(PlaybackPausedCause.player) }
    }

    override fun onAudioFocusLossCanDuck() {
        // A duckable loss is handled like a transient one: the sessions pause rather than lower
        // their volume.
        onAudioFocusLossTransiently()
    }

    override fun onAudioFocusLossTransiently() {
        val playing = playingSessions.toList()
        pausedByTransientLoss.addAll(playing)
        playing.forEach { it.pause(PlaybackPausedCause.player) }
    }

    override fun onAudioFocusGain() {
        hasFocus = true
        val paused = pausedByTransientLoss.toList()
        // The set is cleared before resuming; each resumed session re-enters playingSessions when
        // its Playing state arrives.
        pausedByTransientLoss.clear()
        paused.forEach { it.resume(PlaybackResumedCause.player) }
    }
}
