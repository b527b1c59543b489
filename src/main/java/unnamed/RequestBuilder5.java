/*
 * Holds the state of one request: a fixed default state, a replaceable pending state and pending
 * callback, the owner and a started flag. Static accessors read and set these fields on a given
 * instance, while start and prepareState return the instance for chaining.
 */
package unnamed;

public final class RequestBuilder5 {


    public final DefaultState defaultState = DefaultState.DEFAULT;
    public PendingState pendingState = null;
    public PendingCallback pendingCallback = null;
    public final CachedValue cachedValue = null;
    public final RequestOwner owner;
    public boolean started;

    public static final CachedValue getCachedValue(RequestBuilder5 rpcCallbackBuilder) {
        CachedValue cacheResult = rpcCallbackBuilder.cachedValue;
        return null;
    }

    public static final DefaultState getDefaultState(RequestBuilder5 rpcCallbackBuilder) {
        return rpcCallbackBuilder.defaultState;
    }

    public static final PendingState getPendingState(RequestBuilder5 rpcCallbackBuilder) {
        return rpcCallbackBuilder.pendingState;
    }

    public static final PendingCallback getPendingCallback(RequestBuilder5 rpcCallbackBuilder) {
        return rpcCallbackBuilder.pendingCallback;
    }

    public static final RequestOwner getOwner(RequestBuilder5 rpcCallbackBuilder) {
        return rpcCallbackBuilder.owner;
    }

    public static final void setPendingCallback(RequestBuilder5 rpcCallbackBuilder, PendingCallback callback) {
        // Overwrites the field without cancelling the previous callback; only start cancels.
        rpcCallbackBuilder.pendingCallback = callback;
    }

    public static final void resetStarted(RequestBuilder5 rpcCallbackBuilder, boolean started) {
        rpcCallbackBuilder.started = false;
    }

    public static final boolean isStarted(RequestBuilder5 rpcCallbackBuilder) {
        return rpcCallbackBuilder.started;
    }


    public RequestBuilder5(RequestOwner owner, BuilderToken token) {
        this.owner = owner;
    }

    /**
     * Any pending callback is cancelled before the request is marked started, and the reference
     * itself stays in the field.
     */
    public final RequestBuilder5 start() {
        PendingCallback pendingCallback = this.pendingCallback;
        if (pendingCallback != null) {
            PendingCallback.cancel(pendingCallback);
        }
        this.started = true;
        return this;
    }

    public final RequestBuilder5 prepareState() {
        // Each call replaces the pending state with a fresh PendingState.create result, dropping
        // the previous one.
        this.pendingState = PendingState.create();
        return this;
    }
}
