/*
 * Executor base that wraps every submitted task in a ListenableTask, so each submit variant can
 * return a ListenableFuture. AbstractExecutorService.submit builds its tasks through newTaskFor,
 * which is overridden here for both Runnable and Callable. The final submit methods only cast what
 * super returns, and close hands shutdown to ExecutorClosing.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public abstract class AbstractListeningExecutor extends AbstractExecutorService implements CallbackRegistry, AutoCloseable {
   @Override
   public final ListenableFuture submitListenable(Runnable task) {
      return (ListenableFuture)super.submit(task);
   }

   @Override
   public final ListenableFuture submitListenable(Callable task) {
      return (ListenableFuture)super.submit(task);
   }

   @Override
   public void close() {
      ExecutorClosing.close(this);
   }

   @Override
   public final RunnableFuture newTaskFor(Callable task) {
      return new ListenableTask(task);
   }

   @Override
   public final Future submit(Runnable task) {
      return (ListenableFuture)super.submit(task);
   }

   @Override
   public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
      return ListenableTask.of(runnable, value);
   }

   @Override
   public final Future submit(Runnable task, Object result) {
      return (ListenableFuture)super.submit(task, result);
   }

   @Override
   public final Future submit(Callable task) {
      return (ListenableFuture)super.submit(task);
   }
}
