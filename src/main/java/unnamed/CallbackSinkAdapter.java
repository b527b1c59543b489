/*
 * Adapts CallbackSink to ValueConsumer, so each accepted value is handed on to the inherited
 * deliver method.
 */
package unnamed;

public final class CallbackSinkAdapter extends CallbackSink implements ValueConsumer {
    public CallbackSinkAdapter(CallbackOwner callback) {
    }

    @Override
    public final void accept(Object obj) {
        super.deliver(obj);
    }
}
