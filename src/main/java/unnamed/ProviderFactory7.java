/*
 * Provider whose get builds a new DefaultPayload on each call; getInstance defers to ProviderImpl.
 */
package unnamed;

public final class ProviderFactory7 implements KeySetProvider {
    public static ProviderFactory7 getInstance() {
        return ProviderImpl.instance();
    }

    @Override
    public final Object get() {
        return new DefaultPayload();
    }
}
