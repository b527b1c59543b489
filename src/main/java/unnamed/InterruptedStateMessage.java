/*
 * Lazy message text that ThreadUtils.reportTaskFailure logs when re-setting the thread's
 * interrupted flag throws SecurityException, shared as one INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InterruptedStateMessage extends BaseLambda implements Function0 {
   public static final InterruptedStateMessage INSTANCE = new InterruptedStateMessage();

   public InterruptedStateMessage() {
      super(0);
   }

   @Override
   public final String invoke() {
      return "Thread was unable to set its own interrupted state";
   }
}
