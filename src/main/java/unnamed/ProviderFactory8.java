/*
 * Provider that builds a new ProvidedObject on every get call.
 */
package unnamed;

public final class ProviderFactory8 implements KeySetProvider {
    public final Object create() {
        return new ProvidedObject();
    }

    @Override // unnamed.KeySetProvider
    public final Object get() {
        return create();
    }
}
