/*
 * Turns a connection failure into an error on the callback sink by reporting a new
 * RuntimeException with a fixed message; the connector argument is not kept.
 */
package unnamed;

public final class ConnectionFailedListener implements ClientContext.FailureListener {
    public final CallbackSink callback;

    public ConnectionFailedListener(ServiceConnector connector, CallbackSink callbackSink) {
        this.callback = callbackSink;
    }

    @Override
    public final void onConnectionFailed(ConnectionFailure connectionFailure) {
        RuntimeException throwable = new RuntimeException("Connection failed.");
        this.callback.setError(throwable);
    }
}
