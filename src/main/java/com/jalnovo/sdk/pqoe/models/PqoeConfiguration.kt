package com.jalnovo.sdk.pqoe.models

/**
 * What a playback-quality session may send: events of downloaded (local) media, the playback's
 * custom events, and the seconds between periodic heartbeats. The defaults are the player's
 * (`PqoeConfig`, and its heartbeat to the same category every 30 s).
 */
data class PqoeConfiguration(
    val enableOfflineEvents: Boolean = true,
    val enablePlaybackCustomEvents: Boolean = true,
    val heartbeatReportingInterval: Long = 30L
)
