/*
 * Builds a new CombinedService on every get, pulling a ServiceClient and an AdapterSource fresh
 * from the two stored providers.
 */
package unnamed;

public final class CombinedServiceProvider implements KeySetProvider {

    @Override
    public final Object get() {
        ServiceClient client = (ServiceClient) this.serviceClientProvider.get();
        return new CombinedService(client,
                (AdapterSource) this.adapterSourceProvider.get());
    }

    public CombinedServiceProvider(Provider2 serviceClientProvider, Provider2 adapterSourceProvider) {
        this.serviceClientProvider = serviceClientProvider;
        this.adapterSourceProvider = adapterSourceProvider;
    }

    public final Provider2 serviceClientProvider;
    public final Provider2 adapterSourceProvider;
}
