/*
 * Future callback that ignores successful results and reports each failure to the SupplierCache
 * instance, tagged with the source text given at construction.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ErrorReporter4 implements FutureCallback {
   public final String source;

   public ErrorReporter4(String source) {
      this.source = source;
   }

   @Override
   public final void onSuccess(Object result) {
   }

   @Override
   public final void onFailure(Throwable error) {
      SupplierCache.getInstance().reportError(error, this.source);
   }
}
