/*
 * True only when the state is exactly SocketsClientState.active.
 */
package com.jalnovo.sdk.internal.sockets

internal val SocketsClientState.isSocketActive: Boolean
    get() {
        return this == SocketsClientState.active
    }
