/*
 * Supplier that, on each get, casts its source to ClientProvider, obtains a ClientHolder and wraps
 * it in a new ClientWrapper.
 */
package unnamed;

public final class MessageSupplier implements KeySetProvider {
    public final Provider2 source;

    public MessageSupplier(Provider2 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ClientHolder client = ((ClientProvider) this.source).get();
        return new ClientWrapper(client);
    }

}
