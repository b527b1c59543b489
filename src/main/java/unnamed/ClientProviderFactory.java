/*
 * Factory that yields the ResourceSource held by a ClientConfig and passes it through
 * Preconditions3.checkNotNull; get() asks the module again on every call and keeps nothing itself.
 */
package unnamed;

public final class ClientProviderFactory implements Factory2 {
    public final ClientConfig module;

    public ClientProviderFactory(ClientConfig module) {
        this.module = module;
    }

    public static ClientProviderFactory create(ClientConfig module) {
        return new ClientProviderFactory(module);
    }

    public static ResourceSource provideClient(ClientConfig module) {
        return Preconditions3.checkNotNull(module.getResourceSource());
    }

    @Override
    public ResourceSource get() {
        return provideClient(this.module);
    }
}
