/*
 * Adapts a pending task into a ListenableFuture. The task's completion listener runs on the direct
 * executor, so the future completes on the same thread that finishes the task.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureBridge {
	public static ListenableFuture toListenableFuture(PendingTask task, TaskConverter converter) {
		TaskFuture taskFuture = new TaskFuture(task, converter);
		task.addCompleteListener(DirectExecutors.directExecutor(), new FutureListener(taskFuture));
		return taskFuture;
	}
}
