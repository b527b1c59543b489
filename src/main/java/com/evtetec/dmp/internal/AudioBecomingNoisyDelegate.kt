/*
 * Pauses the playback session when audio output becomes noisy, driven by events collected from the
 * service event flow. Construction starts that collection in the given scope, which keeps it
 * running for the scope's lifetime. Each noisy event reads the provider again, so the pause
 * setting is checked at event time rather than fixed at construction.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2

internal class AudioBecomingNoisyDelegate(
  private val playbackSessionId: String,
  private val playbackSession: PlaybackSession,
  private val pauseWhenAudioBecomingNoisyProvider: Provider<Boolean>,
  scope: CoroutineScope,
  playbackServiceEvents: Flow<PlaybackServiceEvent>,
) : PlaybackSessionDelegate {
  init {
    scope.launch {
      playbackServiceEvents
        .filterIsInstance<PlaybackServiceEvent.AudioBecomingNoisyEvent>()
        .collect { onAudioBecomingNoisyEvent() }
    }
  }

  internal fun onAudioBecomingNoisyEvent() {
    val shouldPause = pauseWhenAudioBecomingNoisyProvider.get()
    // A muted session keeps playing, and so does every session when the provider returns false;
    // neither case logs anything.
    if (shouldPause && !playbackSession.audioControl.muted) {
      val level = LogLevel2.DEBUG
      if (Logger2.isInstalled()) {
        val tag = LogTags.tagOf(this)
        // Only the loggers that accept this level and tag receive the message
        val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
        if (loggers.isNotEmpty()) {
          Logger2.beforeLog()
          val message = "[$playbackSessionId] Audio becoming noisy, pausing playback session"
          loggers.forEach { it.log(level, tag, message) }
        }
      }
      // The pause is given the player cause, and it runs whether or not any logger is installed or
      // accepts the message.
      playbackSession.pause(PlaybackPausedCause.player)
    }
  }
}
