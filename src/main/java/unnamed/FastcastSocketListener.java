package unnamed;

import com.squareup.moshi.Moshi;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.ObservableEmitter;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Socket listener for the Fastcast web socket connection. Raw text messages are parsed into
 * Fastcast socket events and published on the event channel.
 */
public final class FastcastSocketListener extends WebSocketListener {
    /**
     * The channel to publish Fastcast socket events on.
     */
    public final ObservableEmitter eventChannel;

    /**
     * Flag indicating if the connection has been opened. It is false until the connection is
     * first opened.
     */
    public final AtomicBoolean connected;

    /**
     * Parser for socket messages to decode the raw JSON strings into objects.
     */
    public final WebSocketRouter messageParser;

    /**
     * connected starts false and is set true only in onOpen; nothing here ever resets it.
     */
    public FastcastSocketListener(Moshi moshi, long messageTimeout, ObservableEmitter eventChannel) {
        super();
        this.eventChannel = eventChannel;
        this.connected = new AtomicBoolean(false);
        this.messageParser = new WebSocketRouter(moshi, messageTimeout);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // identityHashCode tags each log line with this listener instance, so separate connections
        // can be told apart.
        Logging.instance.getLogger().log("[Fastcast][" + System.identityHashCode(this) + "] Connection opened.");
        // Set before the open event is published, so any later onFailure treats the connection as
        // having been opened.
        connected.set(true);
        EmitterUtils.nextIfActive(eventChannel, new WebSocketEvent.WebSocketOpened(webSocket));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        WebSocketEvent event = messageParser.handleRaw(webSocket, text);
        // Text the parser turns into no event (a null result) is dropped without publishing
        // anything.
        if (event != null) {
            EmitterUtils.nextIfActive(eventChannel, event);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Logging.instance.getLogger().log("[Fastcast][" + System.identityHashCode(this) + "] Connection closed. Reason: " + reason + " (" + code + ").");
        EmitterUtils.nextIfActive(eventChannel, new WebSocketEvent.WebSocketClosed(webSocket));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Logging.instance.getLogger().log("[Fastcast][" + System.identityHashCode(this) + "] Connection failed. Exception: " + t + ".");
        // Failure after an open reports WebSocketFailed with the socket. Failure before any open
        // reports the shared WebSocketOpenFailed instance. Because connected is never cleared, a
        // failure after a close still counts as after open.
        EmitterUtils.nextIfActive(
            eventChannel,
            connected.get()
                ? new WebSocketEvent.WebSocketFailed(webSocket)
                : WebSocketEvent.WebSocketOpenFailed.INSTANCE
        );
    }
}
