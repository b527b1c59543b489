/*
 * Assembles a ServiceInstance on each get from a context, a config snapshot and an adapter source
 * taken from three injected providers, plus a newly created ServiceSupport and ServiceCoordinator.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 sourceProvider;
    public final Provider2 supportProvider;
    public final Provider2 coordinatorProvider;

    public ServiceFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25) {
        this.contextProvider = provider2;
        this.configProvider = provider22;
        this.sourceProvider = provider23;
        this.supportProvider = provider24;
        this.coordinatorProvider = provider25;
    }

    @Override
    public final Object get() {
        // The context and config providers must be a me_ContextHolder and a me_ConfigProvider or
        // these casts throw ClassCastException; the source provider is used through its plain get.
        Context context = ((me_ContextHolder) this.contextProvider).getContext();
        ConfigSnapshot configSnapshot = ((me_ConfigProvider) this.configProvider).getConfig();
        AdapterSource adapterSource = (AdapterSource) this.sourceProvider.get();
        ServiceSupport serviceSupport = new ServiceSupport();
        ServiceCoordinator serviceCoordinator = new ServiceCoordinator();
        return new ServiceInstance(context, configSnapshot, adapterSource, serviceSupport, serviceCoordinator);
    }
}
