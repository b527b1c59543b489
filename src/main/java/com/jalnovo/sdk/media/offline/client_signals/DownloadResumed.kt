/*
 * Event reporting a resumed download, with timestamp, action block, optional session ids and a
 * required ResumeReason, tagged with its own urn.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadResumed(
    override val monotonicTimestamp: Long,
    override val actionInfoBlock: String,
    override val activitySessionId: String?,
    override val downloadSessionId: String?,
    val resumeReason: ResumeReason
) : MessageData(
    urn,
    "https://git.example/schema-registry/schema-registry-client-signals/tree/series/1.X.X/smithy/dss/cs/event/downloads/v2"
), DownloadEvent {

    companion object {
        /**
         * Identifies this event type to MessageData.
         */
        const val urn = "urn:dss:event:cs:downloads:v2:download-resumed"
    }
}
