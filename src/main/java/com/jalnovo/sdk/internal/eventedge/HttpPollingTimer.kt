package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.events.RawEmitter

/**
 * Ticks while the HTTP connection polls the edge for events; each poll's response (null for a
 * failed poll) sets the interval to the next tick.
 */
interface HttpPollingTimer {
    val onTick: RawEmitter<Any>

    fun processResponse(pollResponse: PollResponse?)

    fun restart()

    fun startTimer()

    fun stopTimer()
}
