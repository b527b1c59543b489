/*
 * Result consumer holding a KeyDescriptor; onResult casts the value to EventRecorder, so any other
 * type throws ClassCastException.
 */
package unnamed;

public final class ResultCallback3 implements ValueConsumer2 {
    public final KeyDescriptor callback;

    public ResultCallback3(KeyDescriptor keyDescriptor, int i) {
        this.callback = keyDescriptor;
    }

    @Override // unnamed.ValueConsumer2
    public final void onResult(Object obj) {
        EventRecorder eventRecorder = (EventRecorder) obj;
    }
}
