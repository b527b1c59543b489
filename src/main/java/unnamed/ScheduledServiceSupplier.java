/*
 * Provider that assembles a new ScheduledService on each get call from the shared default executor
 * and values taken from injected providers.
 */
package unnamed;

import dagger.internal.Preconditions;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledServiceSupplier implements KeySetProvider {
   public final Provider2 contextProvider;
   public final Provider2 executorProvider;
   public final Provider2 sessionProvider;
   public final Provider2 eventSinkProvider;
   public final Provider2 configProvider;

   public ScheduledServiceSupplier(Provider2 contextProvider, Provider2 executorProvider, Provider2 sessionProvider, Provider2 eventSinkProvider, Provider2 configProvider) {
      super();
      this.contextProvider = contextProvider;
      this.executorProvider = executorProvider;
      this.sessionProvider = sessionProvider;
      this.eventSinkProvider = eventSinkProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final ScheduledService get() {
      ListeningExecutor executor = Defaults2.EXECUTOR;
      // Dagger's checkNotNullFromProvides throws if the static executor is null, and it runs
      // before any provider is called.
      Preconditions.checkNotNullFromProvides(executor);
      // Each provider is called on every get, in this order; whether the objects they return are
      // shared depends on those providers.
      ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
      SessionState session = (SessionState) this.sessionProvider.get();
      EventSink3 eventSink = (EventSink3) this.eventSinkProvider.get();
      ConfigSource config = (ConfigSource) this.configProvider.get();
      return new ScheduledService(executor, service, session, eventSink, config);
   }
}
