/*
 * Factory that reads the KpType from its wrapped KpTypeSource on every get, with
 * Preconditions3.checkNotNull rejecting a null result. forReference only wraps the source in a new
 * instance.
 */
package unnamed;

public final class ValueProvider4 implements Factory2 {
    public final KpTypeSource delegate;

    public ValueProvider4(KpTypeSource delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider4 forReference(KpTypeSource delegate) {
        return new ValueProvider4(delegate);
    }

    public static KpType extractTypeReference(KpTypeSource delegate) {
        return (KpType) Preconditions3.checkNotNull(delegate.getKpType());
    }

    @Override
    public KpType get() {
        return extractTypeReference(this.delegate);
    }
}
