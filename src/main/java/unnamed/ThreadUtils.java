/*
 * Thread helpers that log instead of throwing. reportTaskFailure finds the failure of a finished
 * task, either passed in directly or pulled out of a completed Future, and logs it at ERROR for
 * the user and telemetry audiences. sleepSafely wraps Thread.sleep and uses its return value to
 * report whether the sleep was interrupted.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class ThreadUtils {
   public static final void reportTaskFailure(Runnable $this$reportTaskFailure, Throwable throwable, SdkLogger logger) {
      Throwable originalThrowable;
      label49: {
         originalThrowable = throwable;
         // Only a missing throwable triggers the Future lookup, and a given throwable is logged as
         // it is. Since isDone is checked first, get() returns or throws at once without blocking.
         if (throwable == null) {
            originalThrowable = throwable;
            if ($this$reportTaskFailure instanceof Future) {
               Future future = (Future)$this$reportTaskFailure;
               if (future.isDone()) {
                  try {
                     future.get();
                  } catch (CancellationException cancellation) {
                     originalThrowable = cancellation;
                     break label49;
                  } catch (ExecutionException execution) {
                     // The task's own exception is the cause, so the ExecutionException wrapper is
                     // dropped.
                     originalThrowable = execution.getCause();
                     break label49;
                  } catch (InterruptedException interrupted) {
                     try {
                        // Restores the interrupt flag that throwing InterruptedException cleared,
                        // so callers up the stack still see the interruption; no task failure is
                        // logged in this case.
                        Thread.currentThread().interrupt();
                     } catch (SecurityException security) {
                        SdkLogger.Defaults.log(logger, SdkLogger.Severity.ERROR, SdkLogger.Audience.MAINTAINER, InterruptedStateMessage.INSTANCE, security, false, null, 48, null);
                     }
                  }

                  originalThrowable = throwable;
               }
            }
         }
      }

      // Nothing is logged for a successful or unfinished task, or for a non-Future runnable with
      // no throwable.
      if (originalThrowable != null) {
         SdkLogger.Defaults.logAll(logger, SdkLogger.Severity.ERROR, CollectionsKt.listOf(new SdkLogger.Audience[]{SdkLogger.Audience.USER, SdkLogger.Audience.TELEMETRY}), TaskExceptionMessage.INSTANCE, originalThrowable, false, null, 48, null);
      }

   }

   /**
    * Returns true only when the sleep was interrupted, after re-setting the interrupt flag. A
    * negative duration makes Thread.sleep throw IllegalArgumentException, which is logged at WARN
    * and returns false.
    */
   public static final boolean sleepSafely(long duration, SdkLogger logger) {
      try {
         Thread.sleep(duration);
         return false;
      } catch (InterruptedException interrupted) {
         try {
            Thread.currentThread().interrupt();
         } catch (SecurityException security) {
            SdkLogger.Defaults.log(logger, SdkLogger.Severity.ERROR, SdkLogger.Audience.MAINTAINER, SleepInterruptMessage.INSTANCE, security, false, null, 48, null);
         }

         return true;
      } catch (IllegalArgumentException negative) {
         SdkLogger.Defaults.log(logger, SdkLogger.Severity.WARN, SdkLogger.Audience.MAINTAINER, NegativeSleepMessage.INSTANCE, negative, false, null, 48, null);
         return false;
      }
   }
}
