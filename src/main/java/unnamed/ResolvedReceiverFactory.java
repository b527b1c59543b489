/*
 * Factory for a Receiver. It takes a DatadogLogger from its provider and binds it through the
 * IdentityCoordinator. The static resolve does the same binding without a factory instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class ResolvedReceiverFactory implements Factory2 {
   public final IdentityCoordinator component;
   public final Provider contextProvider;

   public ResolvedReceiverFactory(IdentityCoordinator component, Provider contextProvider) {
      this.component = component;
      this.contextProvider = contextProvider;
   }

   public static Receiver resolve(IdentityCoordinator coordinator, DatadogLogger logger) {
      // The bound result goes through Preconditions3.checkNotNull and is then cast to Receiver.
      return (Receiver)Preconditions3.checkNotNull(coordinator.bindLogger(logger));
   }

   public static ResolvedReceiverFactory create(IdentityCoordinator coordinator, Provider provider) {
      return new ResolvedReceiverFactory(coordinator, provider);
   }

   @Override
   public Receiver get() {
      // Despite its name, contextProvider must supply a DatadogLogger, or the cast fails.
      return resolve(this.component, (DatadogLogger)this.contextProvider.get());
   }
}
