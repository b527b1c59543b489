/*
 * Supplies a StateReducer from the module's provideStateReducer, passed through
 * Preconditions3.checkNotNull. get delegates to the static method, which can also be called
 * without a factory instance.
 */
package unnamed;

public final class ClientFactory6 implements Factory2<StateReducer> {
   public final ClientModule module;

   public ClientFactory6(ClientModule clientModule) {
      this.module = clientModule;
   }

   public static ClientFactory6 create(ClientModule clientModule) {
      return new ClientFactory6(clientModule);
   }

   public static StateReducer provideStateReducer(ClientModule clientModule) {
      return (StateReducer)Preconditions3.checkNotNull(clientModule.provideStateReducer());
   }

   @Override
   public StateReducer get() {
      return ClientFactory6.provideStateReducer(this.module);
   }
}
