/*
 * Turns a failure into a completed step: apply hands the argument to the callback as a Throwable,
 * then returns an immediate future of null.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ThrowableFailureHandler implements FutureProcessor {
   public final ResultCallback5 failureHandler;

   public ThrowableFailureHandler(ResultCallback5 failureHandler) {
      this.failureHandler = failureHandler;
   }

   @Override
   public final ListenableFuture apply(Object throwable) {
      // A non-Throwable argument makes this cast throw ClassCastException before the callback
      // runs.
      this.failureHandler.handle((Throwable)throwable);
      return FutureUtils.immediateFuture((Object)null);
   }
}
