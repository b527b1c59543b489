/*
 * Lazy message text that ThreadUtils.sleepSafely logs when re-setting the interrupted flag throws
 * SecurityException after an interrupted sleep.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SleepInterruptMessage extends BaseLambda implements Function0 {
   public static final SleepInterruptMessage INSTANCE = new SleepInterruptMessage();

   public SleepInterruptMessage() {
      super(0);
   }

   @Override
   public final String invoke() {
      return "Thread was unable to set its own interrupted state";
   }
}
