/*
 * Runs a boolean check by invoking a static method reflectively and records the outcome in the
 * shared task state.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveCheckTask extends BaseTask {
   public ReflectiveCheckTask(TaskContext context, String className, String methodName, TaskState state, int index, int taskId) {
      // The className, methodName and taskId arguments are ignored; fixed strings and 48 go to the
      // base class.
      super(context, "1OxyLDHu2cwu0U7XKtDO3q+DghLeQ8xcTgpGCDWDuEeCcfs+HPxSt8kldIfiq1K0", "Ee4p/yPQz67p3LoSNbpt1G8K9rDuoWxBYT8E4CbWyr8=", state, index, 48);
   }

   @Override
   public final void execute() throws IllegalAccessException, InvocationTargetException {
      // Status 3 is set before the call, so if invoke throws, the state stays at 3.
      this.state.setStatus(3);
      // The receiver is null, so the method must be static; a null return fails when unboxed.
      boolean passed = (Boolean)this.method.invoke((Object)null, this.context.getContext());
      synchronized(this.state) {
         TaskState current = this.state;
         if (passed) {
            current.setStatus(2);
         } else {
            current.setStatus(1);
         }
      }
   }
}
