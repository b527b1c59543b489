/*
 * Gives one playback session the HDMI plug changes from the service-wide event flow. Each change
 * is copied into the session's Conviva event flow and its own session event flow. Collection
 * starts in init on the given scope and lasts as long as that scope does.
 */
package com.evtetec.dmp.internal

import unnamed.logDebug
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@PlaybackSessionScope
internal class HdmiConnectionDelegate(
    private val playbackSessionId: PlaybackSessionId,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
    private val sessionEvents: MutableSharedFlow<PlaybackSessionEvent>,
    scope: CoroutineScope,
    playbackServiceEvents: Flow<PlaybackServiceEvent>
) : PlaybackSessionDelegate {

    init {
        scope.launch {
            playbackServiceEvents
                .filterIsInstance<PlaybackServiceEvent.HdmiConnectionEvent>()
                .collect {
                    onHdmiConnectionEvent(it)
                }
        }
    }

    private fun onHdmiConnectionEvent(event: PlaybackServiceEvent.HdmiConnectionEvent) {
        logDebug { "[$playbackSessionId] HDMI connection event: isPlugged=${event.isPlugged}" }
        // tryEmit never suspends and its Boolean result is ignored here. An event that cannot be
        // buffered at once is dropped rather than awaited, for both flows.
        convivaEventFlow.tryEmit(ConvivaEvent.OnHdmiConnectionEvent(event.isPlugged))
        sessionEvents.tryEmit(PlaybackSessionEvent.HdmiConnectionEvent(event.isPlugged))
    }
}
