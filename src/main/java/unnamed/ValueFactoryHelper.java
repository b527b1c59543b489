/*
 * Gets a content repository from a holder and passes it through Preconditions3.checkNotNull before
 * returning it.
 */
package unnamed;

public abstract class ValueFactoryHelper implements Factory2 {
   public static ContentRepository requireNonNullResult(ProviderHolder3 holder) {
      return Preconditions3.checkNotNull(holder.get());
   }
}
