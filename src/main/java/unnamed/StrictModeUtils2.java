/*
 * Runs an action with disk reads or disk writes temporarily permitted by the current thread's
 * StrictMode policy, and returns the action's result.
 */
package unnamed;

import android.os.StrictMode;

import kotlin.jvm.functions.Function0;

public abstract class StrictModeUtils2 {
   public static final Object withDiskReadsAllowed(Function0 action) {
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

      Object result;
      try {
         result = action.invoke();
      } finally {
         // The previous policy is restored in finally, so it comes back even when the action
         // throws; the exception still propagates.
         StrictMode.setThreadPolicy(policy);
      }

      return result;
   }

   public static final Object withDiskWritesAllowed(Function0 action) {
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();

      Object result;
      try {
         result = action.invoke();
      } finally {
         StrictMode.setThreadPolicy(policy);
      }

      return result;
   }
}
