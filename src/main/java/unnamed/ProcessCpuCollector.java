/*
 * On collect, calls a reflected static method with the task's Context and copies the int triple it
 * returns into the shared info record.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ProcessCpuCollector extends BaseTask {
   public ProcessCpuCollector(TaskContext taskContext, String className, String methodName, TaskState taskState, int period, int delay) {
      super(taskContext, "", "", taskState, period, 5);
   }

   @Override
   public final void collect() throws IllegalAccessException, InvocationTargetException {
      info.setFirstValue(-1L);
      info.setSecondValue(-1L);
      int[] result = (int[])method.invoke(null, taskContext.getContext());
      synchronized(info) {
         info.setFirstValue((long)result[0]);
         info.setSecondValue((long)result[1]);
         // Integer.MIN_VALUE in slot 2 leaves the earlier third value as it was.
         if (result[2] != Integer.MIN_VALUE) {
            info.setThirdValue(result[2]);
         }

      }
   }
}
