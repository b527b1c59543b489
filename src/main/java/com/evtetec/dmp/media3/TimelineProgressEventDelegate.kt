package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Reports [timelineInfoProvider] to the player session's event flow.
 *
 * Executes a periodic task, the interval of which is determined by the [delayMs] parameter.
 */
class TimelineProgressEventDelegate(
    private val timelineInfoProvider: Provider<TimelineInfo>,
    sessionScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val delayMs: Long
) : PlaybackSessionDelegate {

    init {
        // Main.immediate runs the loop on the main thread, starting at once if already there, so
        // the provider is always read on main.
        sessionScope.launch(Dispatchers.Main.immediate) {
            // The loop ends only when sessionScope is cancelled.
            while (isActive) {
                // The first event goes out immediately. Later ones follow delayMs after each emit,
                // which may suspend.
                events.emit(PlaybackSessionEvent.TimelineProgressEvent(timelineInfoProvider.get()))
                delay(delayMs)
            }
        }
    }
}
