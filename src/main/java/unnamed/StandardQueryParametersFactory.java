/*
 * Factory that builds StandardQueryParameters from a ClientInfo through
 * NetworkModule.createDeviceInfo, and passes the result through requireProvided. get reads the
 * ClientInfo provider again on every call. The static provide can also be called directly with a
 * ClientInfo already in hand.
 */
package unnamed;

import dagger.internal.Provider;

public final class StandardQueryParametersFactory implements Factory2 {

    public final NetworkModule networkModule;
    public final Provider clientInfoProvider;

    public StandardQueryParametersFactory(NetworkModule networkModule, Provider clientInfoProvider) {
        super();
        this.networkModule = networkModule;
        this.clientInfoProvider = clientInfoProvider;
    }

    public static StandardQueryParametersFactory create(NetworkModule networkModule, Provider clientInfoProvider) {
        return new StandardQueryParametersFactory(networkModule, clientInfoProvider);
    }

    public static StandardQueryParameters provide(NetworkModule networkModule, ClientInfo clientInfo) {
        return Preconditions3.requireProvided(networkModule.createDeviceInfo(clientInfo));
    }

    @Override
    public StandardQueryParameters get() {
        // The provider's value is cast to ClientInfo, so a provider of any other type throws
        // ClassCastException.
        return StandardQueryParametersFactory.provide(this.networkModule, (ClientInfo) this.clientInfoProvider.get());
    }
}
