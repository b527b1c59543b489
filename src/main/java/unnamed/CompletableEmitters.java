/*
 * Static helpers that send completion or an error to a Completable emitter only when it is not yet
 * disposed, and report whether the signal was sent.
 */
package unnamed;

import io.reactivex.CompletableEmitter;

public abstract class CompletableEmitters {
   public static final boolean tryComplete(CompletableEmitter emitter) {
      boolean disposed;
      // The result is true only when the emitter was still live at this check.
      boolean result = (disposed = emitter.isDisposed()) ? false : true;
      if (!disposed) {
         emitter.onComplete();
      }

      return result;
   }

   public static final boolean tryError(CompletableEmitter emitter, Throwable error) {
      boolean disposed;
      boolean result = (disposed = emitter.isDisposed()) ? false : true;
      if (!disposed) {
         emitter.onError(error);
      }

      return result;
   }
}
