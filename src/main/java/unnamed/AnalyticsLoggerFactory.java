/*
 * Factory that holds a ProviderSource and, on each get call, asks it for its analytics logger,
 * passing the result through Preconditions3.checkNotNull before returning it.
 */
package unnamed;

public final class AnalyticsLoggerFactory implements Factory2 {

   public final ProviderSource module;

   public AnalyticsLoggerFactory(ProviderSource providerSource) {
      this.module = providerSource;
   }

   public static AnalyticsLoggerFactory create(ProviderSource module) {
      return new AnalyticsLoggerFactory(module);
   }

   public static AnalyticsLogger2 provideAnalyticsLogger(ProviderSource module) {
      return (AnalyticsLogger2)Preconditions3.checkNotNull(module.getAnalyticsLogger());
   }

   @Override
   public AnalyticsLogger2 get() {
      return provideAnalyticsLogger(this.module);
   }
}
