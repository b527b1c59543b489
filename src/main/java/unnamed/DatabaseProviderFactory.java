/*
 * Dependency factory that builds a new DatabaseService on each get call. It reads its injected
 * providers in turn, and casts the config and settings providers to ConfigProvider3 and
 * ResultSupplier5 so it can call currentConfig and getResult in place of get. It creates a fresh
 * TaskTimer itself and passes every value to DatabaseService in its constructor's order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DatabaseProviderFactory implements Factory2 {
   public final Provider2 clockProvider;
   public final Provider2 configProvider;
   public final Provider2 context;
   public final Provider2 dataProvider;
   public final Provider2 executorProvider;
   public final Provider2 settingsProvider;
   public final Provider2 storeProvider;
   public final Provider2 timeProvider;

   public DatabaseProviderFactory(Provider2 context, Provider2 configProvider, Provider2 settingsProvider, Provider2 executorProvider, Provider2 clockProvider, Provider2 storeProvider, Provider2 timeProvider, Provider2 dataProvider) {
      super();
      this.context = context;
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
      this.executorProvider = executorProvider;
      this.clockProvider = clockProvider;
      this.storeProvider = storeProvider;
      this.timeProvider = timeProvider;
      this.dataProvider = dataProvider;
   }

   @Override
   public final Object get() {
      Context context = (Context)this.context.get();
      // These two casts fail with ClassCastException if the providers passed in are of other
      // types.
      ConfigSnapshot config = ((ConfigProvider3)this.configProvider).currentConfig();
      ClientRequest request = ((ResultSupplier5)this.settingsProvider).getResult();
      Executor executor = (Executor)this.executorProvider.get();
      ClockSource clock = (ClockSource)this.clockProvider.get();
      LocalStore store = (LocalStore)this.storeProvider.get();
      // A new TaskTimer per call, so services built by separate get calls never share a timer.
      TaskTimer timer = new TaskTimer();
      PayloadHandler handler = (PayloadHandler)this.dataProvider.get();
      return new DatabaseService(context, config, request, executor, clock, store, timer, handler);
   }
}
