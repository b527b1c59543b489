package com.jalnovo.sdk.pqoe

/**
 * The clocks of the playback-quality session: [now] is wall-clock time (the session's start and
 * playback timestamps), [monotonicTimestamp] the event's fired time, which the device's clock changes
 * do not move.
 */
interface ITimeProvider {
    fun now(): Long

    fun monotonicTimestamp(): Int
}
