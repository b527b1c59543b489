/*
 * Runs QueuedTask jobs one after another. enqueue parks a job in a FIFO deque and starts it only
 * when no job is current. Each finished job's callback then pulls the next job from the deque onto
 * a single-thread executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskQueue implements QueuedTask.Callback {
  public final ArrayDeque pending = new ArrayDeque();
  public QueuedTask current = null;
  public final BlockingQueue queue = new LinkedBlockingQueue();
  // A single worker thread runs the queued tasks one at a time.
  public final ThreadPoolExecutor executor =
      new ThreadPoolExecutor(
          /* corePoolSize= */ 1,
          /* maxPoolSize= */ 1,
          /* keepAliveTime= */ 1,
          TimeUnit.SECONDS,
          queue);

  @Override
  public void onFinished(QueuedTask job) {
    current = null;
    scheduleNext();
  }

  public final void scheduleNext() {
    // poll returns null on an empty deque, leaving current null so the next enqueue starts its job
    // immediately.
    current = (QueuedTask) pending.poll();
    if (current != null) {
      current.start(executor);
    }
  }

  public void enqueue(QueuedTask job) {
    job.setCallback(this);
    pending.add(job);
    if (current == null) {
      scheduleNext();
    }
  }
}
