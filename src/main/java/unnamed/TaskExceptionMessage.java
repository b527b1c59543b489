/*
 * Lazy message text that ThreadUtils.reportTaskFailure logs at ERROR, together with the failure,
 * to the user and telemetry audiences.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TaskExceptionMessage extends BaseLambda implements Function0 {
   public static final TaskExceptionMessage INSTANCE = new TaskExceptionMessage();

   public TaskExceptionMessage() {
      super(0);
   }

   @Override
   public final String invoke() {
      return "Uncaught exception during the task execution";
   }
}
