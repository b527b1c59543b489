/*
 * Cancels the future when run, interrupting it if it is running, but only once the task reports
 * that it was cancelled.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureCancelRunnable implements Runnable {
   public final CallbackSink task;
   public final Future future;

   public FutureCancelRunnable(CallbackSink task, Future future) {
      this.task = task;
      this.future = future;
   }

   @Override
   public final void run() {
      if (this.task.isCancelled()) {
         this.future.cancel(true);
      }

   }
}
