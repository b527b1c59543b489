/*
 * Assembles a new ServiceInstance on every get call. Each dependency is resolved from its source
 * at call time and passed to the constructor in declaration order, and nothing is cached here.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceInstanceFactory implements KeySetProvider {
  public final Provider2 callbackRegistryProvider;
  public final Provider2 executorServiceProvider;
  public final Provider2 channelIdProvider;
  public final Provider2 flowPagerRegistryProvider;
  public final Provider2 contextProvider;
  public final Provider2 sessionProvider;
  public final Provider2 managedApiProvider;
  public final Provider2 flowRegistryProvider;
  public final Provider2 gsonProviderProvider;

  public ServiceInstanceFactory(
      Provider2 callbackRegistryProvider,
      Provider2 executorServiceProvider,
      Provider2 channelIdProvider,
      Provider2 flowPagerRegistryProvider,
      Provider2 contextProvider,
      Provider2 sessionProvider,
      Provider2 managedApiProvider,
      Provider2 flowRegistryProvider,
      Provider2 gsonProviderProvider) {
    this.callbackRegistryProvider = callbackRegistryProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.channelIdProvider = channelIdProvider;
    this.flowPagerRegistryProvider = flowPagerRegistryProvider;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.managedApiProvider = managedApiProvider;
    this.flowRegistryProvider = flowRegistryProvider;
    this.gsonProviderProvider = gsonProviderProvider;
  }

  @Override
  public final Object get() {
    // The callback registry comes from the static Defaults2.readyConsumer rather than from a
    // provider, and Dagger's Preconditions.checkNotNull throws NullPointerException if that field
    // is null.
    CallbackRegistry callbackRegistry = Defaults2.readyConsumer;
    Preconditions.checkNotNull(callbackRegistry);
    // Each cast assumes the provider yields that type; a mismatch surfaces here as
    // ClassCastException, not at construction.
    ScheduledExecutorService executorService =
        (ScheduledExecutorService) executorServiceProvider.get();
    String channelId = (String) channelIdProvider.get();
    FlowPagerRegistry flowPagerRegistry = (FlowPagerRegistry) flowPagerRegistryProvider.get();
    Context context = (Context) contextProvider.get();
    // The session is read through getResult, so the object passed as sessionProvider must also
    // implement ResultSupplier5 or this cast fails.
    ClientRequest session = ((ResultSupplier5) sessionProvider).getResult();
    ManagedApi managedApi = (ManagedApi) managedApiProvider.get();
    FlowRegistry flowRegistry = (FlowRegistry) flowRegistryProvider.get();
    GsonProvider gsonProvider = (GsonProvider) gsonProviderProvider.get();
    return new ServiceInstance(
        callbackRegistry,
        executorService,
        channelId,
        flowPagerRegistry,
        context,
        session,
        managedApi,
        flowRegistry,
        gsonProvider);
  }
}
