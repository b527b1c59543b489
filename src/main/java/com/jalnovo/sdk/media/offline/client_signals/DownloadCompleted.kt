/*
 * Event payload for a completed download, carrying timing, session ids and the network connection
 * types; DownloadCompletedJsonAdapter converts it to and from JSON.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep

import com.jalnovo.sdk.events.messages.MessageData

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DownloadCompleted(
    override val monotonicTimestamp: Long,
    override val actionInfoBlock: String,
    override val activitySessionId: String?,
    override val downloadSessionId: String?,
    val networkConnectionType: List<String>
) : MessageData(urn, "https://git.schemas.example/schema-registry/schema-registry-client-signals/tree/series/1.X.X/smithy/dss/cs/event/downloads/v2"), DownloadEvent {
    companion object {
        /**
         * Passed to MessageData as the event's identifier alongside the schema location.
         */
        const val urn = "urn:dss:event:cs:downloads:v2:download-completed"
    }

}
