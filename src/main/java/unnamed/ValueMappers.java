/*
 * requireValueMapper fetches a mapper from the holder using the flag and returns it through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public abstract class ValueMappers implements Factory2 {
   public static ValueState.ValueMapper requireValueMapper(ProviderHolder3 holder, boolean flag) {
      return Preconditions3.checkNotNull(holder.fetch(flag));
   }
}
