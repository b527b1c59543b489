package unnamed;

public final class LazyPairProvider implements KeySetProvider {
   public final Provider2 first;
   public final Provider2 second;

   public LazyPairProvider(Provider2 first, Provider2 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      PairListener listener = (PairListener)this.first.get();
      PairExecutor executor = Defaults2.DEFAULT;
      Checks3.checkNotNull(executor);
      return new ListenerExecutorPair(listener, executor);
   }
}
