package com.jalnovo.sdk.media.offline.client_signals

/**
 * The fields every download client signal carries beside its own.
 */
interface DownloadEvent {
    val monotonicTimestamp: Long
    val actionInfoBlock: String
    val activitySessionId: String?
    val downloadSessionId: String?
}
