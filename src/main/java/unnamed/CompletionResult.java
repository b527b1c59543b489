/*
 * Immutable pair of a success flag and an optional error, with shared TRUE and FALSE instances
 * built once when the class loads.
 */
package unnamed;

public final class CompletionResult {

   public static CompletionResult FALSE_RESULT;
   public static CompletionResult TRUE_RESULT;
   public final boolean success;
   public final Throwable error;

   static {
      // When this flag is set, both shared results stay null, so code reading them must handle
      // null.
      if(CompletionFlags.skipSharedResults) {
         FALSE_RESULT = null;
         TRUE_RESULT = null;
      } else {
         FALSE_RESULT = new CompletionResult(false, null);
         TRUE_RESULT = new CompletionResult(true, null);
      }
   }


   public CompletionResult(boolean success, Throwable error) {
      this.success = success;
      this.error = error;
   }

}
