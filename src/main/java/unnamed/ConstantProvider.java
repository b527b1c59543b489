/*
 * Factory whose get pulls the lifecycle listener from the wrapped CompositeResultSource3 on every
 * call.
 */
package unnamed;

public final class ConstantProvider implements Factory2 {
   public final CompositeResultSource3 delegate;

   public ConstantProvider(CompositeResultSource3 delegate) {
      super();
      this.delegate = delegate;
   }

   public static ConstantProvider of(CompositeResultSource3 source) {
      return new ConstantProvider(source);
   }

   /**
    * Static form of get, which the instance method calls; the listener passes through
    * Preconditions3.checkNotNull before it is returned.
    */
   public static AdLifecycleListener resolve(CompositeResultSource3 source) {
      return Preconditions3.checkNotNull(source.lifecycleListener());
   }

   @Override
   public AdLifecycleListener get() {
      return resolve(this.delegate);
   }
}
