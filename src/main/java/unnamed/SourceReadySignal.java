/*
 * Supplier reporting whether an IdentitySource is ready, boxed through get; isSourceReady asks any
 * given source the same question directly.
 */
package unnamed;

public final class SourceReadySignal implements ValueSupplier {
    public final IdentitySource source;

    public SourceReadySignal(IdentitySource s) {
        this.source = s;
    }

    @Override
    public final Boolean get() {
        return this.source.isReady();
    }

    public static boolean isSourceReady(IdentitySource source) {
        return source.isReady();
    }
}
