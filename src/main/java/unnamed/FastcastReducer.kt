package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import okhttp3.WebSocket

/**
 * The fastcast connection's states, as its store holds them. Written from `FastcastConnection`
 * (its store starts at [Initial]); a socket-bound state keeps its socket, so events of an older
 * socket are told apart.
 */
sealed class StoreState {
    data object Initial : StoreState()

    /** Asked for the server details and a socket; nothing open yet. */
    data object Opening : StoreState()

    /** The socket is open and the connect message sent; waiting for the server's acknowledgement. */
    data class Connecting(val webSocket: WebSocket) : StoreState()

    data class Connected(val webSocket: WebSocket, val sessionId: String, val heartbeatTimeoutSeconds: Long) : StoreState()

    /** The connection was lost; the retry policy's delay runs. */
    data object WaitingToRetry : StoreState()

    data object Shutdown : StoreState()
}

/**
 * The side effects of a reduction, which `FastcastConnection.handleActions` carries out (written from
 * its branches). [Retry]'s cause is the event that lost the connection.
 */
sealed class SocketEvent {
    data object Open : SocketEvent()

    data class Connecting(val webSocket: WebSocket) : SocketEvent()

    data class Retry(val retryCause: WebSocketEvent) : SocketEvent()

    data object Close : SocketEvent()

    data class Timeout(val timeoutSeconds: Long) : SocketEvent()

    data class Acknowledged(val webSocket: WebSocket, val sessionId: String) : SocketEvent()

    data object Disconnect : SocketEvent()

    data object Shutdown : SocketEvent()

    data class Message(val message: ServerMessage) : SocketEvent()
}

/**
 * The fastcast connection's rules: [WebSocketEvent]s to the next [StoreState] and its [SocketEvent]s.
 * Start opens a socket; once open, the connect message is sent; the server's acknowledgement connects
 * and starts the heartbeat timer, which each heartbeat renews. A lost connection (open failed, closed,
 * failed, not acknowledged, heartbeat timed out) waits for the retry policy, then opens again. Shut
 * down closes all. An event of another socket than the current one changes nothing.
 */
class FastcastReducer : Reducer2<StoreState, WebSocketEvent> {

    override fun reduce(state: StoreState, action: WebSocketEvent): Reducer2.Reduction<StoreState> = when (action) {
        WebSocketEvent.Start -> when (state) {
            StoreState.Initial, StoreState.Shutdown -> Reducer2.Reduction(StoreState.Opening, SocketEvent.Open)
            else -> Reducer2.Reduction(state)
        }

        WebSocketEvent.ShutDown -> when (state) {
            StoreState.Shutdown -> Reducer2.Reduction(state)
            else -> Reducer2.Reduction(StoreState.Shutdown, SocketEvent.Close, SocketEvent.Shutdown)
        }

        WebSocketEvent.Retry -> when (state) {
            StoreState.WaitingToRetry -> Reducer2.Reduction(StoreState.Opening, SocketEvent.Open)
            else -> Reducer2.Reduction(state)
        }

        WebSocketEvent.WebSocketOpenFailed -> when (state) {
            StoreState.Opening -> lost(action)
            else -> Reducer2.Reduction(state)
        }

        WebSocketEvent.HeartbeatTimeout -> when (state) {
            is StoreState.Connected -> lost(action)
            else -> Reducer2.Reduction(state)
        }

        is WebSocketEvent.WebSocketOpened -> when (state) {
            StoreState.Opening -> Reducer2.Reduction(StoreState.Connecting(action.webSocket), SocketEvent.Connecting(action.webSocket))
            else -> Reducer2.Reduction(state)
        }

        is WebSocketEvent.ConnectionAcknowledged -> when {
            state is StoreState.Connecting && state.webSocket == action.webSocket -> Reducer2.Reduction(
                StoreState.Connected(action.webSocket, action.sessionId, action.heartbeatTimeoutSeconds),
                SocketEvent.Acknowledged(action.webSocket, action.sessionId),
                SocketEvent.Timeout(action.heartbeatTimeoutSeconds),
            )
            else -> Reducer2.Reduction(state)
        }

        is WebSocketEvent.ConnectionAcknowledgementFailed ->
            if (state is StoreState.Connecting && state.webSocket == action.webSocket) lost(action) else Reducer2.Reduction(state)

        is WebSocketEvent.Heartbeat ->
            if (state is StoreState.Connected && state.webSocket == action.webSocket) {
                Reducer2.Reduction(state, SocketEvent.Timeout(state.heartbeatTimeoutSeconds))
            } else {
                Reducer2.Reduction(state)
            }

        is WebSocketEvent.MessageReceived ->
            if (state is StoreState.Connected && state.webSocket == action.webSocket) {
                Reducer2.Reduction(state, SocketEvent.Message(action.message))
            } else {
                Reducer2.Reduction(state)
            }

        is WebSocketEvent.WebSocketClosed -> if (isCurrent(state, action.webSocket)) lost(action) else Reducer2.Reduction(state)

        is WebSocketEvent.WebSocketFailed -> if (isCurrent(state, action.webSocket)) lost(action) else Reducer2.Reduction(state)
    }

    private fun isCurrent(state: StoreState, webSocket: WebSocket): Boolean = when (state) {
        is StoreState.Connecting -> state.webSocket == webSocket
        is StoreState.Connected -> state.webSocket == webSocket
        else -> false
    }

    private fun lost(cause: WebSocketEvent): Reducer2.Reduction<StoreState> =
        Reducer2.Reduction(StoreState.WaitingToRetry, SocketEvent.Disconnect, SocketEvent.Retry(cause))
}
