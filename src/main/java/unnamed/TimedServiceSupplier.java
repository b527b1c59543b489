/*
 * Each get() pulls a ClockSource2 from the provider and wraps it in a new TimedService, so every
 * call returns a fresh instance.
 */
package unnamed;

public final class TimedServiceSupplier implements KeySetProvider {
   public final Provider2 source;

   public TimedServiceSupplier(Provider2 source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      ClockSource2 clockSource = (ClockSource2)this.source.get();
      return new TimedService(clockSource);
   }
}
