/*
 * Immutable envelope of a PrimarySpec, PayloadBytes, a ByteHolder and an Integer index, created
 * through ResponseEnvelopeBuilder. getSpec exposes the primary part under the RecordSpec type, and
 * getByteHolder returns the tertiary holder.
 */
package unnamed;

public final class ResponseEnvelope extends EnvelopeBase {
    public final PrimarySpec primary;
    public final PayloadBytes secondary;
    public final ByteHolder tertiary;
    public final Integer index;

    public ResponseEnvelope(PrimarySpec primarySpec, PayloadBytes payloadBytes, ByteHolder byteHolder, Integer n, ConstructorToken token) {
        this.primary = primarySpec;
        this.secondary = payloadBytes;
        this.tertiary = byteHolder;
        this.index = n;
    }

    public static ResponseEnvelopeBuilder newBuilder() {
        return new ResponseEnvelopeBuilder(null);
    }

    @Override
    public final RecordSpec getSpec() {
        return this.primary;
    }

    @Override
    public final ByteHolder getByteHolder() {
        return this.tertiary;
    }

    public final PrimarySpec getPrimary() {
        return this.primary;
    }

    public final PayloadBytes getSecondary() {
        return this.secondary;
    }
}
