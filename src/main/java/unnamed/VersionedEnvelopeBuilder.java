/*
 * Builder that fills in an EnvelopeMessage one field at a time. Each setter first calls
 * ensureMutable, then passes the builder's message to the matching static setter on
 * EnvelopeMessage and returns this, so calls can be chained. clearOffset is the only method that
 * clears a field. The constructor seeds the builder with EnvelopeMessage's default instance and
 * does not use its parent argument.
 */
package unnamed;

public final class VersionedEnvelopeBuilder extends BaseBuilder2 implements MessageLite {
    public final VersionedEnvelopeBuilder setAverage(long value) {
        // Every setter calls ensureMutable before writing because the message starts out as the
        // default instance passed to the constructor; a new setter should keep this order.
        this.ensureMutable();
        // The cast relies on message holding an EnvelopeMessage, which holds as long as the
        // builder is created through this class's constructor.
        EnvelopeMessage.setAverage((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setSize(long value) {
        this.ensureMutable();
        EnvelopeMessage.setSize((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setDuration(long value) {
        this.ensureMutable();
        EnvelopeMessage.setDuration((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setCount(long value) {
        this.ensureMutable();
        EnvelopeMessage.setCount((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setMinimum(long value) {
        this.ensureMutable();
        EnvelopeMessage.setMinimum((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setChecksum(long value) {
        this.ensureMutable();
        EnvelopeMessage.setChecksum((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setStartTime(long value) {
        this.ensureMutable();
        EnvelopeMessage.setStartTime((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setTimeout(long value) {
        this.ensureMutable();
        EnvelopeMessage.setTimeout((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setEndTime(long value) {
        this.ensureMutable();
        EnvelopeMessage.setEndTime((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setMaximum(long value) {
        this.ensureMutable();
        EnvelopeMessage.setMaximum((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setIdentifier(long value) {
        this.ensureMutable();
        EnvelopeMessage.setIdentifier((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setFlags(long value) {
        this.ensureMutable();
        EnvelopeMessage.setFlags((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setSequence(long value) {
        this.ensureMutable();
        EnvelopeMessage.setSequence((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setVersionCode(long value) {
        this.ensureMutable();
        EnvelopeMessage.setVersionCode((EnvelopeMessage)this.message, value);
        return this;
    }

    /**
     * Unlike the other methods, this takes no value and delegates to EnvelopeMessage.clearOffset
     * to reset the offset field.
     */
    public final VersionedEnvelopeBuilder clearOffset() {
        this.ensureMutable();
        EnvelopeMessage.clearOffset((EnvelopeMessage)this.message);
        return this;
    }

    public final VersionedEnvelopeBuilder setOffset(long value) {
        this.ensureMutable();
        EnvelopeMessage.setOffset((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setTotal(long value) {
        this.ensureMutable();
        EnvelopeMessage.setTotal((EnvelopeMessage)this.message, value);
        return this;
    }

    /**
     * Takes a NestedMessage rather than a long; any null handling is left to
     * EnvelopeMessage.setSummary.
     */
    public final VersionedEnvelopeBuilder setSummary(NestedMessage value) {
        this.ensureMutable();
        EnvelopeMessage.setSummary((EnvelopeMessage)this.message, value);
        return this;
    }

    /**
     * Also takes a NestedMessage, and it is passed on to EnvelopeMessage.setDetail without any
     * check here.
     */
    public final VersionedEnvelopeBuilder setDetail(NestedMessage value) {
        this.ensureMutable();
        EnvelopeMessage.setDetail((EnvelopeMessage)this.message, value);
        return this;
    }

    public final VersionedEnvelopeBuilder setLimit(long value) {
        this.ensureMutable();
        EnvelopeMessage.setLimit((EnvelopeMessage)this.message, value);
        return this;
    }

    /**
     * The parent argument is not stored or forwarded, so this builder keeps no link back to a
     * parent builder.
     */
    public VersionedEnvelopeBuilder(BuilderParent parent) {
        // Seeds the builder with EnvelopeMessage's default instance; every setter above then
        // writes through ensureMutable onto that starting message.
        super(EnvelopeMessage.getDefaultInstance());
    }
}
