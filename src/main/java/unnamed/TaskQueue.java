/*
 * enqueue adds a task to pending and starts work only when nothing is running. runNext polls the
 * next task into running and executes it, and onTaskFinished clears running and starts the next
 * task. Progress depends on onTaskFinished being called after each task; otherwise running stays
 * set and later tasks wait in pending.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs queued tasks one at a time on a single-thread executor. */
public final class TaskQueue {
    public final ArrayDeque pending = new ArrayDeque();
    public AsyncTask2 running = null;
    public final BlockingQueue queue = new LinkedBlockingQueue();
    /**
     * One core thread and at most one thread, so even tasks that reach the executor run one after
     * another.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.queue);

    public final void enqueue(AsyncTask2 asyncTask) {
        asyncTask.setQueue(this);
        this.pending.add(asyncTask);
        if (this.running == null) {
            runNext();
        }
    }

    public final void runNext() {
        AsyncTask2 asyncTask = (AsyncTask2) this.pending.poll();
        // When pending is empty, poll returns null and running becomes null, so the next enqueue
        // starts work again.
        this.running = asyncTask;
        if (asyncTask != null) {
            asyncTask.executeOnExecutor(this.executor, new Object[0]);
        }
    }

    public final void onTaskFinished(AsyncTask2 asyncTask) {
        this.running = null;
        runNext();
    }
}
