/*
 * Captures an event descriptor, a value and a delay, then records them on whatever EventRecorder
 * accept receives.
 */
package unnamed;

public final class ValueConsumerCallback implements ValueSetter {
    public final EventSink descriptor;
    public final Object value;
    public final long delayMillis;

    public ValueConsumerCallback(EventSink descriptor, Object value, long delayMillis) {
        this.descriptor = descriptor;
        this.value = value;
        this.delayMillis = delayMillis;
    }

    /**
     * The holder must be an EventRecorder, or the cast throws. The captured fields are passed
     * through unchanged.
     */
    @Override
    public final void accept(Object holder) {
        ((EventRecorder) holder).record(this.descriptor, this.value, this.delayMillis);
    }

}
