/*
 * Observable that, for each subscriber, calls the callable to obtain a Throwable and hands it to
 * NoOpDisposable.error. It emits no item itself.
 */
package unnamed;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class ObservableError extends Observable {
   public final Callable callable;
   public ObservableError(final Callable callable) {
      this.callable = callable;
   }

   @Override
   public void subscribeActual(final StreamObserver observer) {
      Throwable throwable;
      try {
         throwable = (Throwable) Preconditions2.requireNonNull(this.callable.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
      } catch (final Throwable t) {
         FatalErrors.rethrowIfFatal(t);
         throwable = t;
      }

      NoOpDisposable.error(throwable, observer);
   }
}
