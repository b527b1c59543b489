/*
 * Factory for EventListener4 instances. Each get call pulls a fresh ActivityHelper from the
 * context provider and hands it to the module's provideListener. The result is passed through
 * Preconditions3.checkNotNull before it is returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class EventListenerProvider implements Factory2 {
   public final ListenerModule module;
   public final Provider contextProvider;

   public EventListenerProvider(ListenerModule module, Provider contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static EventListenerProvider create(ListenerModule module, Provider contextProvider) {
      return new EventListenerProvider(module, contextProvider);
   }

   /**
    * Also callable without a factory instance, given a module and an ActivityHelper.
    */
   public static EventListener4 provideEventListener(ListenerModule module, ActivityHelper context) {
      return Preconditions3.checkNotNull(
         module.provideListener(context)
      );
   }

   @Override
   public EventListener4 get() {
      return provideEventListener(module, (ActivityHelper)contextProvider.get());
   }
}
