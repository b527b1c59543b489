package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.AuthenticationMessage
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.SessionAuthenticationMessage

/** Builds the authentication frames the socket sends when it connects and for each session. */
interface AuthenticationMessageComposer {
    fun getAuthenticationMessage(): AuthenticationMessage

    fun getSessionAuthenticationMessage(sessionId: String, sessionReference: SessionReference): SessionAuthenticationMessage
}
