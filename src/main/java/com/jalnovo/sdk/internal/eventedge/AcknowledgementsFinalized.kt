/*
 * Collects received acknowledgements in two mutable lists, sorting each by its message's
 * sdkGenerated flag: true goes to internal, false to external.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

data class AcknowledgementsFinalized(
    val external: MutableList<ReceivedAcknowledgement> = mutableListOf(),
    val internal: MutableList<ReceivedAcknowledgement> = mutableListOf()
) {
    fun add(ack: ReceivedAcknowledgement, event: QueueReadyMessage) {
        when (event.sdkGenerated) {
            true -> internal
            false -> external
        }.add(ack)
    }
}
