/*
 * Provider that builds a new ServiceHolder on every get() from the current values of a Context
 * provider and a ServiceConfig provider. Nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider3 implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;

    @Override
    public final ServiceHolder get() {
        return new ServiceHolder((Context) contextProvider.get(), (ServiceConfig) configProvider.get());
    }

    public ServiceProvider3(Provider2 provider2Content, Provider2 provider2ServiceConfig) {
        contextProvider = provider2Content;
        configProvider = provider2ServiceConfig;
    }
}
