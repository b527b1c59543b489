/*
 * Lifecycle states a sockets client reports through SocketClient.state.
 */
package com.jalnovo.sdk.internal.sockets

internal enum class SocketsClientState {
    active,
    disabled,
    failed,
    transitioning,
    idle,
}
