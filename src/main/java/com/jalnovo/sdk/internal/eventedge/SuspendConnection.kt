/*
 * Suspends the connection, persists a closed state built from its response (null becomes empty),
 * finalizes the session reference table, and returns that state.
 */
package com.jalnovo.sdk.internal.eventedge

internal suspend fun suspendConnection(
    manager: DefaultEventEdgeManager,
): ConnectionClosedState {
    val response = manager
        .eventEdgeConnectionManager
        .suspend()
    val state = ConnectionClosedState(response.orEmpty())
    manager.persistToStorage(state)
    manager.sessionReferenceTable.finalizeTable()
    return state
}
