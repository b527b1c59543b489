/*
 * Shared factory from a holder; each get() creates a new LabelPair.
 */
package unnamed;

public final class DefaultProvider implements InstanceFactory {
   public static DefaultProvider create() {
      return DefaultProviderHolder.instance();
   }

   @Override
   public final Object get() {
      return new LabelPair();
   }
}
