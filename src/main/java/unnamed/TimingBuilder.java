/*
 * Builder over an AdSignalsMessage that starts from the default instance. Each setter calls
 * ensureMutable() before writing one micros field, and returns this so calls can be chained.
 */
package unnamed;

public final class TimingBuilder extends MessageBuilder implements MessageAccessor {
    public TimingBuilder(AccessMarker marker) {
        super(AdSignalsMessage.getDefaultInstance());
    }

    /**
     * Writes the message's fourth-time field. The setters below map offset to the first time,
     * delay to the start time, latency to the second time and jitter to the third time.
     */
    public final TimingBuilder setTimestampMicros(long value) {
        ensureMutable();
        AdSignalsMessage.setFourthTimeMicros((AdSignalsMessage) this.message, value);
        return this;
    }

    public final TimingBuilder setOffsetMicros(long value) {
        ensureMutable();
        AdSignalsMessage.setFirstTimeMicros((AdSignalsMessage) this.message, value);
        return this;
    }

    public final TimingBuilder setDelayMicros(long value) {
        ensureMutable();
        AdSignalsMessage.setStartTimeMicros((AdSignalsMessage) this.message, value);
        return this;
    }

    public final TimingBuilder setLatencyMicros(long value) {
        ensureMutable();
        AdSignalsMessage.setSecondTimeMicros((AdSignalsMessage) this.message, value);
        return this;
    }

    public final TimingBuilder setJitterMicros(long value) {
        ensureMutable();
        AdSignalsMessage.setThirdTimeMicros((AdSignalsMessage) this.message, value);
        return this;
    }
}
