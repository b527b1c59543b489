/*
 * Turns WebSocket text frames into events for the connection logic. handleRaw parses each frame
 * with a Moshi adapter built once in the constructor, drops frames that fail to parse, and passes
 * the rest to dispatch. dispatch picks a handler by the message's operation. A connect reply
 * becomes an acknowledgement that carries the session id and heartbeat timeout, with
 * defaultTimeout used when the timeout is missing. Data operations are wrapped as received-message
 * events, and heartbeat or unknown operations become heartbeat events.
 */
package unnamed;

import com.evtetec.fastcast.messages.incoming.ServerMessage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import okhttp3.WebSocket;

/**
 * Routes WebSocket frames:
 *
 * <ul>
 *   <li>Parses raw text into a typed [ServerMessage]
 *   <li>Dispatches by [MessageType] to produce a [WebSocketEvent]
 *   <li>Logs heartbeat frames
 * </ul>
 */
public final class WebSocketRouter {

  public final long defaultTimeout;
  public final JsonAdapter<ServerMessage> messageAdapter;

  public WebSocketRouter(Moshi moshi, long defaultTimeout) {
    this.defaultTimeout = defaultTimeout;

    // The adapter is created once here and reused for every frame.
    this.messageAdapter = moshi.adapter(ServerMessage.class);
  }

  /** Entry point for raw WebSocket frames. */
  public final WebSocketEvent handleRaw(WebSocket socket, String str) {
    // parseMessage returns null both for malformed input and for a JSON null literal, so callers
    // must handle a null result as well as an event.
    ServerMessage parsed = parseMessage(str);
    return parsed != null ? dispatch(parsed, socket) : null;
  }

  /** Parse JSON defensively for WebSocket text frames. */
  public final ServerMessage parseMessage(String str) {
    try {
      return messageAdapter.fromJson(str);
    } catch (JsonDataException | IOException ignored) {
      // Malformed or unexpected frames are ignored
      return null;
    }
  }

  /** Dispatch to a strongly-typed WebSocketEvent. */
  public final WebSocketEvent dispatch(ServerMessage message, WebSocket socket) {
    MessageType op = message.getOperation();

    switch (op) {
      case CONNECT:
        return handleConnect(message, socket);

      case CHECKPOINT:
      case NEW_CHECKPOINT_CREATED:
      case REPLAY:
      case PUSH:
      case SUBSCRIBE:
      case UNSUBSCRIBE:
        return handleEvent(message, socket);

      case HEARTBEAT:
      // Unknown operations produce a heartbeat event instead of an error, so an unrecognised frame
      // still yields a non-null result.
      case UNKNOWN:
        Logging.INSTANCE.getLogger().debug("[Heartbeat] \u2764");
        return new WebSocketEvent.Heartbeat(socket);

      default:
        Unreachable.fail();
        return null;
    }
  }

  // -----------------------------
  // Individual event handlers
  // -----------------------------

  public final WebSocketEvent handleConnect(ServerMessage message, WebSocket socket) {
    Integer statusCode = message.getResponseCode();
    // A connect counts as successful only when the code is 200 and a session id is present.
    // Examples: code 200 with no session id, code 401, or a missing code all produce the failure
    // event; comparing from the literal side also makes a null code safe to check.
    if (Integer.valueOf(200).equals(statusCode) && message.getSessionId() != null) {
      Long heartbeatTimeout = message.getHeartbeatTimeoutSeconds();
      return new WebSocketEvent.ConnectionAcknowledged(
          socket,
          message.getSessionId(),
          heartbeatTimeout != null
              ? heartbeatTimeout.longValue()
              : defaultTimeout);
    }
    return new WebSocketEvent.ConnectionAcknowledgementFailed(socket);
  }

  public final WebSocketEvent handleEvent(ServerMessage message, WebSocket socket) {
    return new WebSocketEvent.MessageReceived(socket, message);
  }
}
