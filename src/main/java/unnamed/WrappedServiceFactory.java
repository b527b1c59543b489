/*
 * Each get() call wraps the provider's current ServiceBackend in a new WrappedService.
 */
package unnamed;

public final class WrappedServiceFactory implements KeySetProvider {
   public final Provider2 provider;

   public WrappedServiceFactory(Provider2 provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return new WrappedService((ServiceBackend)this.provider.get());
   }
}
