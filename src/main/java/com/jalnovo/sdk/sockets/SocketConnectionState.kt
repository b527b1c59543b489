package com.jalnovo.sdk.sockets

/**
 * The socket connection's state as the SDK reports it; the client maps its own state onto these.
 */
enum class SocketConnectionState {
    connecting,
    connected,
    disconnected,
    closed,
    failed,
    disabled
}
