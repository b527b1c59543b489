/*
 * Provider that builds a new ServiceFactory2 on each get call from a context, a config snapshot
 * and a service instance taken from its three providers. The context and config providers are cast
 * to ContextHolder2 and ConfigProvider3, so they must be those types. The result passes through
 * Dagger's checkNotNullFromProvides, which rejects null.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;

public final class ServiceFactory14 implements KeySetProvider {

  public final Provider2 configProvider;
  public final Provider2 contextProvider;
  public final ServiceModule module;

  public final Provider2 sourceProvider;

  public ServiceFactory14(ServiceModule module, Provider2 contextProvider,
                          Provider2 configProvider,
                          Provider2 sourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    Context context = ((ContextHolder2) this.contextProvider).getContext();
    ConfigSnapshot config = ((ConfigProvider3) this.configProvider).getConfig();
    ServiceInstance serviceInstance = (ServiceInstance) sourceProvider.get();
    ServiceFactory2 factory = new ServiceBuilder().build(context, config, serviceInstance);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
