package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

/**
 * An object with the current status of an envelope
 * The ack is set when the message is in error and provides details
 * The eventId is the resolved eventId
 */
data class MessageEnqueueStatus(val enqueueError: ReceivedAcknowledgement?, val eventId: String)
