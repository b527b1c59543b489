/*
 * Adapts a FutureProvider to the TaskBase lifecycle. runTask calls the provider, onSuccess
 * attaches the future it returned to the owning TaskFuture, and onFailure fails that TaskFuture
 * with the error.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncCallableTask extends TaskBase {
   public final FutureProvider callable;
   public final TaskFuture future;

   public AsyncCallableTask(TaskFuture future, FutureProvider callable) {
      this.future = future;
      this.callable = callable;
   }

   @Override
   public final Object runTask() throws TaskException {
      FutureProvider callable = this.callable;
      ListenableFuture result = callable.call();
      // A provider that returns null is rejected here instead of reaching onSuccess. The message
      // includes the provider's toString.
      Checks.checkNotNull(result, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", callable);
      return result;
   }

   @Override
   public final String describe() {
      return this.callable.toString();
   }

   @Override
   public final void onFailure(Throwable error) {
      this.future.setException(error);
   }

   @Override
   public final void onSuccess(Object result) {
      // The result is the ListenableFuture from runTask. The task future completes whenever that
      // one does.
      this.future.setFuture((ListenableFuture) result);
   }

   @Override
   public final boolean isDone() {
      return this.future.isDone();
   }
}
