/*
 * Supplies the ClientConfig4 from the module's provideClientConfig; provide and get do the same
 * work, and both pass the result through checkNotNull, which rejects null.
 */
package unnamed;

public final class ServiceProvider6 implements Factory2 {
    public final ClientConfigModule source;

    public ServiceProvider6(ClientConfigModule module) {
        this.source = module;
    }

    public final ClientConfig4 provide() {
        ClientConfig4 clientConfig4 = this.source.provideClientConfig();
        Preconditions5.checkNotNull(clientConfig4);
        return clientConfig4;
    }

    @Override
    public final Object get() {
        ClientConfig4 clientConfig4 = this.source.provideClientConfig();
        Preconditions5.checkNotNull(clientConfig4);
        return clientConfig4;
    }
}
