/*
 * Factory that, on each get, pulls a ClientConfig3 and a ConfigInput from its two providers and
 * asks ClientConfigModule.observeConfig for an Observable. The result passes through
 * Preconditions3.checkNotNull. The static provideObservable does the same for values the caller
 * already has.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory10 implements Factory2 {
   public final Provider dataProvider;
   public final ClientConfigModule module;
   public final Provider schedulerProvider;

   public ObservableFactory10(ClientConfigModule module, Provider dataProvider, Provider schedulerProvider) {
      this.module = module;
      this.dataProvider = dataProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public static ObservableFactory10 create(ClientConfigModule module, Provider dataProvider, Provider schedulerProvider) {
      return new ObservableFactory10(module, dataProvider, schedulerProvider);
   }

   public static Observable provideObservable(ClientConfigModule module, ClientConfig3 data, ConfigInput scheduler) {
      return (Observable)Preconditions3.checkNotNull(module.observeConfig(data, scheduler));
   }

   @Override
   public Observable get() {
      // Both providers are called again on every get, and their results are not cached here.
      return provideObservable(this.module, (ClientConfig3)this.dataProvider.get(), (ConfigInput)this.schedulerProvider.get());
   }
}
