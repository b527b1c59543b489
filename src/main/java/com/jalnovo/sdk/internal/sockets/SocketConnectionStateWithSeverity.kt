/*
 * Pairs a socket connection state with a failure severity that may be null.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.sockets.SocketConnectionState

internal data class SocketConnectionStateWithSeverity(val state: SocketConnectionState, val severity: ConnectionFailureSeverity?)
