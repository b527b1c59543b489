/*
 * Forwards each playback session event it receives to the session manager's onPlaybackSessionEvent
 * handler and suspends until that handler returns.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackSessionEventCollector(
    private val manager: PqoeSessionManager,
) : FlowCollector<PlaybackSessionEvent> {
    override suspend fun emit(value: PlaybackSessionEvent) = manager.onPlaybackSessionEvent(value)
}
