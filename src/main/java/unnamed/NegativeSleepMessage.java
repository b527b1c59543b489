/*
 * Lazy message text that ThreadUtils.sleepSafely logs at WARN when Thread.sleep rejects a negative
 * duration.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NegativeSleepMessage extends BaseLambda implements Function0 {
   public static final NegativeSleepMessage INSTANCE = new NegativeSleepMessage();

   public NegativeSleepMessage() {
      super(0);
   }

   @Override
   public final String invoke() {
      return "Thread tried to sleep for a negative amount of time";
   }
}
