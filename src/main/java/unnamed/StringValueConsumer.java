/*
 * Consumer that casts each target to AnalyticsSink and logs the captured string as an error.
 */
package unnamed;

public final class StringValueConsumer implements Consumer {
   public final String value;

   public StringValueConsumer(String value) {
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      ((AnalyticsSink)target).logError(this.value);
   }
}
