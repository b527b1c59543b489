/*
 * Protobuf-lite builder for MediaEvent2. Each setter calls copyOnWrite and then one MediaEvent2
 * static on the working instance. The static that is called, not the setter's name, decides which
 * field changes.
 */
package unnamed;

public final class EventBuilder4 extends BaseBuilder2 implements MessageLite {

    public EventBuilder4() {
        super(MediaEvent2.getDefaultInstance());
    }

    /**
     * The long passed here is applied by applyBufferedMs, and the one passed to setDuration is
     * applied by applyPositionMs.
     */
    public EventBuilder4 setTimestamp(long timestampMs) {
        copyOnWrite();
        MediaEvent2.applyBufferedMs((MediaEvent2) this.instance, timestampMs);
        return this;
    }

    public EventBuilder4 setDuration(long durationMs) {
        copyOnWrite();
        MediaEvent2.applyPositionMs((MediaEvent2) this.instance, durationMs);
        return this;
    }

    /**
     * The ProtoValue setters map as follows: setPayload to applyStatus, setHeader to applyType,
     * setExtras to applyState, setMetadata to applyReason and setSignature to applyErrorCode.
     */
    public EventBuilder4 setPayload(ProtoValue payload) {
        copyOnWrite();
        MediaEvent2.applyStatus((MediaEvent2) this.instance, payload);
        return this;
    }

    /**
     * setSize feeds applyTimestamp and setOffset feeds applyDurationMs, so callers must pick the
     * setter by the field it reaches.
     */
    public EventBuilder4 setSize(long sizeBytes) {
        copyOnWrite();
        MediaEvent2.applyTimestamp((MediaEvent2) this.instance, sizeBytes);
        return this;
    }

    public EventBuilder4 setOffset(long offsetBytes) {
        copyOnWrite();
        MediaEvent2.applyDurationMs((MediaEvent2) this.instance, offsetBytes);
        return this;
    }

    public EventBuilder4 setHeader(ProtoValue header) {
        copyOnWrite();
        MediaEvent2.applyType((MediaEvent2) this.instance, header);
        return this;
    }

    public EventBuilder4 addAllItems(Iterable values) {
        copyOnWrite();
        MediaEvent2.addAllItems((MediaEvent2) this.instance, values);
        return this;
    }

    public EventBuilder4 setExtras(ProtoValue extras) {
        copyOnWrite();
        MediaEvent2.applyState((MediaEvent2) this.instance, extras);
        return this;
    }

    public EventBuilder4 setMetadata(ProtoValue metadata) {
        copyOnWrite();
        MediaEvent2.applyReason((MediaEvent2) this.instance, metadata);
        return this;
    }

    /**
     * setCount goes to applyIndex, setType to applySource and setKind to applyMetadata.
     */
    public EventBuilder4 setCount(int count) {
        copyOnWrite();
        MediaEvent2.applyIndex((MediaEvent2) this.instance, count);
        return this;
    }

    public EventBuilder4 setType(MediaSource type) {
        copyOnWrite();
        MediaEvent2.applySource((MediaEvent2) this.instance, type);
        return this;
    }

    public EventBuilder4 setKind(Dimensions3 kind) {
        copyOnWrite();
        MediaEvent2.applyMetadata((MediaEvent2) this.instance, kind);
        return this;
    }

    public EventBuilder4 setSignature(ProtoValue signature) {
        copyOnWrite();
        MediaEvent2.applyErrorCode((MediaEvent2) this.instance, signature);
        return this;
    }

    /**
     * The tag argument is ignored, and the result is the same default-based builder as the
     * no-argument constructor.
     */
    public EventBuilder4(MediaEventTag tag) {
        this();
    }
}
