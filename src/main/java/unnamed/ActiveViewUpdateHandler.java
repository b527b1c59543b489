/*
 * Sends an active-view update to a script engine once the engine future resolves, and returns a
 * future for the reply. The message carries a fresh random id, and a callback is registered under
 * that id before the message is posted. Each call to dispatch or apply starts an independent
 * request against the same engine future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveViewUpdateHandler implements FutureProcessor {
    public final ListenableFuture engineFuture;
    public final String eventName = "google.afma.activeView.handleUpdate";
    public final ActiveViewState state;
    public final ActiveViewListener listener;

    public ActiveViewUpdateHandler(final ListenableFuture listenableFuture2, final String name,
                                   final ActiveViewState state, final ActiveViewListener listener) {
        this.engineFuture = listenableFuture2;
        this.state = state;
        this.listener = listener;
    }

    // Registers a callback under a random id and posts the update with that id to the engine.
    private ListenableFuture sendUpdate(final Object object, final JsEngine engine) throws JSONException {
        final CallbackSink lsi = new CallbackSink();
        AdsRuntime.instance();
        // A new UUID per call keeps concurrent requests from sharing a registry id, so each reply
        // can reach its own callback.
        final String id = UUID.randomUUID().toString();
        JsCallbacks.REGISTRY.register(id, new UpdateResponseCallback(this, lsi));
        final JSONObject message = new JSONObject();
        message.put("id", id);
        // The incoming argument must already be a JSONObject; any other type fails here with a
        // ClassCastException.
        message.put("args", (JSONObject) object);
        engine.sendMessage(this.eventName, message);
        // The sink is the same object handed to the registered callback, which is what can
        // complete it.
        return lsi;
    }

    @Override
    public final ListenableFuture apply(final Object object) {
        return this.dispatch(object);
    }

    public final ListenableFuture dispatch(final Object object) {
        final FutureProcessor futureProcessor = engine -> sendUpdate(object, (JsEngine) engine);
        final ListenableFuture listenableFuture = this.engineFuture;
        // The send step runs on the scheduler's executor only after the engine future resolves.
        return FutureUtils.transformAsync((ListenableFuture)listenableFuture, (FutureProcessor)futureProcessor,
                DefaultScheduler2.executor);
    }
}
