/*
 * Reacts when a queued request's future finishes. Under the owner's lock it records the outcome in
 * the owner's queue, then polls and dispatches the next queued request.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class TaskCompletionCallback
  implements FutureCallback
{
  public final AdCallback request;
  public final TaskQueueManager owner;
  
  public TaskCompletionCallback(TaskQueueManager owner, AdCallback request)
  {
    this.request = request;
    this.owner = owner;
  }
  
  @Override
  public final void onFailure(Throwable error)
  {
    // Both callbacks lock owner, so recording an outcome and polling the next request do not
    // interleave between them.
    synchronized (owner)
    {
      TaskQueueManager.getQueue(owner).recordFailure(error, request);
      AdCallback next = TaskQueueManager.getQueue(owner).poll();
      // With drainQueue set, a failure dispatches every remaining queued request in turn.
      // Otherwise it dispatches at most one, as on success.
      if (request.drainQueue) {
        while (next != null)
        {
          TaskQueueManager.dispatch(owner, next);
          next = TaskQueueManager.getQueue(owner).poll();
        }
      } else if (next != null) {
        TaskQueueManager.dispatch(owner, next);
      }
    }
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    synchronized (owner)
    {
      TaskQueueManager.getQueue(owner).recordSuccess((TaskResult)result, request);
      AdCallback next = TaskQueueManager.getQueue(owner).poll();
      if (next != null) {
        TaskQueueManager.dispatch(owner, next);
      }
    }
  }
}
