/*
 * A Function0 whose invoke runs TaskRunner.runTask on the stored runner and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class TaskRunnerFunction implements Function0 {
   public final TaskRunner runner;

   public TaskRunnerFunction(TaskRunner runner) {
      this.runner = runner;
   }

   @Override
   public Object invoke() {
      return TaskRunner.runTask(this.runner);
   }
}
