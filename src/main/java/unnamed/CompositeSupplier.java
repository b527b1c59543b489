/*
 * Builds a KeyBundle on each get call by asking the first provider for a ContextHandle and the
 * second for a CallbackRegistry.
 */
package unnamed;

public final class CompositeSupplier implements KeySetProvider {

    public final Provider2 sourceProvider;
    public final Provider2 extraProvider;

    public CompositeSupplier(Provider2 sourceProvider, Provider2 extraProvider) {
        this.sourceProvider = sourceProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public KeyBundle get() {
         // The casts assume the providers passed in supply these types; any other type makes get
         // throw ClassCastException.
         ContextHandle first = ((ContextSupplier) this.sourceProvider).get();
         CallbackRegistry second = (CallbackRegistry) this.extraProvider.get();

        return new KeyBundle(first, second);
    }
}
