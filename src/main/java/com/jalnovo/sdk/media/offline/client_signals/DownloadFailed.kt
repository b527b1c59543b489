/*
 * Holds the fields of a failed-download signal as an immutable value that is also a DownloadEvent.
 * It passes its fixed urn and schema link to MessageData, and DownloadFailedJsonAdapter reads and
 * writes it.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadFailed(
        override val monotonicTimestamp: Long,
        override val actionInfoBlock: String,
        override val activitySessionId: String?,
        override val downloadSessionId: String?,
        val networkConnectionType: List<String>,
        val failReason: String
) : MessageData(urn, "https://schemas.example/schema-registry-client-signals/tree/series/1.X.X/smithy/cs/event/downloads/v2"), DownloadEvent {
    companion object {
        /**
         * This is the first MessageData argument, so every DownloadFailed instance carries this
         * same identifier.
         */
        const val urn = "urn:dss:event:cs:downloads:v2:download-failed"
    }
}
