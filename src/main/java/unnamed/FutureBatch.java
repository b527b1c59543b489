/*
 * Pending work that holds a list of listenable futures. execute attaches a ResultListener11 for
 * this batch to each future, using the direct executor. The single-listener constructor wraps the
 * listener with FutureUtils.immediateFuture into a one-element list.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FutureBatch implements PendingWork {

   public final List futures;

   public FutureBatch(Listener2 listener) {
      this.futures = Collections.singletonList(FutureUtils.immediateFuture(listener));
   }

   public FutureBatch(List list) {
      super();
      this.futures = list;
   }

   @Override
   public final void execute() {
      Iterator it = this.futures.iterator();
      while (it.hasNext()) {
         FutureUtils.addCallback((ListenableFuture) it.next(), new ResultListener11(this), ExecutorProvider.directExecutor());
      }
   }
}
