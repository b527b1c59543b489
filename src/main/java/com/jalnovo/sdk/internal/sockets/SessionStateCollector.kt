/*
 * Forwards session state updates to the socket client. It calls onAccessContextUpdated for every
 * emitted state whose accessContext is non-null and ignores states where it is null.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.session.InternalSessionState
import kotlinx.coroutines.flow.FlowCollector

private class SessionStateCollector(
    private val socketClient: DefaultSocketClient,
) : FlowCollector<InternalSessionState> {

    override suspend fun emit(value: InternalSessionState) {
        if (value.accessContext != null) {
            socketClient.onAccessContextUpdated()
        }
    }
}
