/*
 * Returns the wrapped AdUnitId's current value each time get is called.
 */
package unnamed;

public final class ResultSupplier3 implements KeySetProvider {
   public final AdUnitId source;

   public ResultSupplier3(AdUnitId source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      return this.source.getValue();
   }
}
