/*
 * Consumer that holds a KeyDescriptor listener; accept casts its input to EventRecorder, so any
 * other non-null type throws ClassCastException.
 */
package unnamed;

public final class ResultForwarder implements ValueConsumer {
    public final KeyDescriptor listener;

    public ResultForwarder(KeyDescriptor listener, boolean z) {
        super();
        this.listener = listener;
    }

    @Override
    public final void accept(Object result) {
        EventRecorder eventRecorder = (EventRecorder) result;
    }
}
