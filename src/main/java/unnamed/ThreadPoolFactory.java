/*
 * Creates scheduled thread pools with named daemon threads and hands them to
 * ExecutorDispatchers.from.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadPoolFactory {
   public static final kotlinx.coroutines.k newNamedScheduledExecutor(int maxThreads, String baseName) {
      // Counts below one go to ArgumentChecks.reportInvalid, and null is returned if that call
      // returns.
      if (maxThreads < 1) {
         ArgumentChecks.reportInvalid("Expected at least one thread, but ", maxThreads, " specified");
         return null;
      } else {
         // This counter is shared by all threads the pool creates, so numbering runs 1, 2, 3 in
         // creation order.
         AtomicInteger threadNumber = new AtomicInteger();
         // unconfigurableExecutorService keeps callers from casting back to the pool to resize it.
         return ExecutorDispatchers.from(Executors.unconfigurableExecutorService(Executors.newScheduledThreadPool(maxThreads,
                 (Runnable r) -> newNamedThread(maxThreads, baseName, threadNumber, r))));
      }
   }

   public static final Thread newNamedThread(int maxThreads, String baseName, AtomicInteger threadNumber, Runnable r) {
      // With baseName "io" and four threads the names are io-1, io-2 and so on, while a one-thread
      // pool uses plain "io". Daemon threads do not keep the JVM running.
      Thread thread = new Thread(r, maxThreads != 1 ? baseName + '-' + threadNumber.incrementAndGet() : baseName);
      thread.setDaemon(true);
      return thread;
   }
}
