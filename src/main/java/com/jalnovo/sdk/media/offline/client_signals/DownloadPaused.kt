/*
 * Holds the fields of a paused-download signal as an immutable DownloadEvent with a fixed urn and
 * schema link. Its urnInternal appends the pause reason to the urn, and DownloadPausedJsonAdapter
 * reads and writes it.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadPaused(
        override val monotonicTimestamp: Long,
        override val actionInfoBlock: String,
        override val activitySessionId: String?,
        override val downloadSessionId: String?,
        val pauseReason: PauseReason
) : MessageData(urn, "https://schemas.example/schema-registry-client-signals/tree/series/1.X.X/smithy/cs/event/downloads/v2"), DownloadEvent {
    companion object {
        /**
         * Shared by every DownloadPaused instance and passed to MessageData.
         */
        const val urn = "urn:dss:event:cs:downloads:v2:download-paused"
    }

    /**
     * The pause reason's name follows a '#', so a reason named X yields
     * "urn:dss:event:cs:downloads:v2:download-paused#X".
     */
    override val urnInternal: String
        get() = "$urn#${pauseReason.name}"
}
