/*
 * Supplies an Integer id by asking the stored IdentitySource for its current id on every get call.
 */
package unnamed;

public final class ActiveIdSupplier implements KeySetProvider {
    public ActiveIdSupplier(IdentitySource idIdentifierSource) {
        this.source = idIdentifierSource;
    }

    @Override
    public final Integer get() {
        return this.source.currentId();
    }

    public final IdentitySource source;
}
