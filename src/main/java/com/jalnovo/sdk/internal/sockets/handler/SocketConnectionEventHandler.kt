/*
 * Adds a default serializeCustomEvent that turns a MessageEnvelope into a string through
 * EdgeMoshi.
 */
package com.jalnovo.sdk.internal.sockets.handler

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.sockets.EdgeMoshi

interface SocketConnectionEventHandler {
    fun serializeCustomEvent(envelope: MessageEnvelope): String {
        return EdgeMoshi.serialize(envelope, MessageEnvelope::class.java)
    }
}
