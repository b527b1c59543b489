/*
 * ValueConsumer2 holding a KeyDescriptor and LayoutParams. consume casts its argument to
 * EventRecorder, so a non-null value of another type throws ClassCastException.
 */
package unnamed;

public final class ReportingCallback implements ValueConsumer2 {
    public final KeyDescriptor sink;
    public final LayoutParams reporter;

    public ReportingCallback(KeyDescriptor keyDescriptor, LayoutParams layoutParams) {
        this.sink = keyDescriptor;
        this.reporter = layoutParams;
    }

    @Override
    public final void consume(Object obj) {
        EventRecorder eventRecorder = (EventRecorder) obj;
    }
}
