/*
 * Base executor that returns ListenableFuture from submit and can be used in try-with-resources.
 * Both newTaskFor overloads create tasks through ListenableTask, which is what lets the submit
 * overrides cast the superclass result. close shuts the executor down and blocks until
 * termination.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public abstract class ClosableListeningExecutor extends AbstractExecutorService implements AutoCloseable, ListeningTaskExecutor {
   @Override
   public void close() {
      // The common ForkJoinPool is never shut down here, and an executor that has already
      // terminated returns at once.
      if (this != ForkJoinPool.commonPool() && !this.isTerminated()) {
         this.shutdown();
         boolean terminated = false;
         boolean interrupted = false;

         // Waits until terminated; the first interrupt forces shutdownNow, the flag is restored afterwards.
         while(!terminated) {
            try {
               // Each wait lasts at most a day, but the loop repeats until termination, so close
               // can block indefinitely on a task that never ends.
               terminated = this.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
               if (!interrupted) {
                  // Only the first interrupt escalates to shutdownNow, and later interrupts just
                  // keep the loop waiting.
                  this.shutdownNow();
               }
               interrupted = true;
            }
         }

         if (interrupted) {
            // Restores the interrupt status that the catch swallowed, so callers still see it.
            Thread.currentThread().interrupt();
         }
      }

   }

   @Override
   public final RunnableFuture newTaskFor(Callable callable) {
      return new ListenableTask(callable);
   }

   @Override
   public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
      return ListenableTask.create(runnable, value);
   }

   @Override
   public final Future submit(Callable callable) {
      // This cast depends on newTaskFor above producing the ListenableTask that
      // AbstractExecutorService.submit returns.
      return (ListenableFuture)super.submit(callable);
   }

   @Override
   public final Future submit(Runnable runnable) {
      return (ListenableFuture)super.submit(runnable);
   }

   @Override
   public final Future submit(Runnable runnable, Object value) {
      return (ListenableFuture)super.submit(runnable, value);
   }
}
