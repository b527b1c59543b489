/*
 * Injection factory for a DecorationProvider. get reads an Application and a RateProvider from its
 * two providers and passes them to ServiceModule.provideContentPadding through the static
 * provideService. A caller that already holds those arguments can call provideService directly.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ServiceFactory4 implements Factory2 {
   public final ServiceModule module;
   public final Provider applicationProvider;
   public final Provider contextProvider;

   public ServiceFactory4(ServiceModule module, Provider applicationProvider, Provider contextProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.contextProvider = contextProvider;
   }

   public static ServiceFactory4 create(ServiceModule module, Provider applicationProvider, Provider contextProvider) {
      return new ServiceFactory4(module, applicationProvider, contextProvider);
   }

   public static DecorationProvider provideService(ServiceModule module, Application application, RateProvider rateProvider) {
      return (DecorationProvider) Preconditions3.checkNotNull(module.provideContentPadding(application, rateProvider));
   }

   @Override
   public DecorationProvider get() {
      // The casts follow the constructor's provider order, so swapping applicationProvider and
      // contextProvider at construction would fail here with a ClassCastException.
      return provideService(this.module, (Application) this.applicationProvider.get(), (RateProvider) this.contextProvider.get());
   }
}
