/*
 * WebSocket connection events as one sealed type: data-free signals for start, shutdown, retry,
 * heartbeat timeout and open failure, and events carrying the socket for open, acknowledgement,
 * heartbeat, close, failure and received messages.
 */
package unnamed

import com.evtetec.fastcast.messages.incoming.ServerMessage
import okhttp3.WebSocket

sealed class WebSocketEvent {

    data object Start : WebSocketEvent()

    data object ShutDown : WebSocketEvent()

    data object Retry : WebSocketEvent()

    data object HeartbeatTimeout : WebSocketEvent()

    data class ConnectionAcknowledged(val webSocket: WebSocket, val sessionId: String, val heartbeatTimeoutSeconds: Long) : WebSocketEvent()

    data class ConnectionAcknowledgementFailed(val webSocket: WebSocket) : WebSocketEvent()

    data object WebSocketOpenFailed : WebSocketEvent()

    data class WebSocketOpened(val webSocket: WebSocket) : WebSocketEvent()

    data class Heartbeat(val webSocket: WebSocket) : WebSocketEvent()

    data class WebSocketClosed(val webSocket: WebSocket) : WebSocketEvent()

    data class WebSocketFailed(val webSocket: WebSocket) : WebSocketEvent()

    /**
     * Pairs the receiving socket with the incoming ServerMessage.
     */
    data class MessageReceived(val webSocket: WebSocket, val message: ServerMessage) : WebSocketEvent()
}
