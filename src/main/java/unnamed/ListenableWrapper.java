/*
 * wrap returns the future unchanged when it already is a ListenableWrapper, avoiding double
 * wrapping; otherwise it adapts it in a ListenableFutureAdapter.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableWrapper extends BaseSession {
   public static ListenableWrapper wrap(ListenableFuture future) {
      return future instanceof ListenableWrapper ? (ListenableWrapper)future : new ListenableFutureAdapter(future);
   }
}
