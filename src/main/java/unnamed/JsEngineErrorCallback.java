/*
 * Turns the ready signal into a failure: onReady reports a JsEngineException to the stored sink.
 */
package unnamed;

public final class JsEngineErrorCallback implements JsEngineCallback {

    public JsEngineErrorCallback(CallbackSink sink) {
        this.sink = sink;
    }

    @Override
    public final void onReady() {
        this.sink.onError(new JsEngineException("Cannot get Javascript Engine"));
    }

    public final CallbackSink sink;
}
