/*
 * Postpones choosing a Completable until subscription: each subscriber causes a fresh supplier
 * call, and the source it returns is subscribed with that same observer.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

public final class CompletableDefer extends Completable {
   public final Callable<? extends CompletableSource> supplier;

   public CompletableDefer(Callable<? extends CompletableSource> supplier2) {
      this.supplier = supplier2;
   }

   @Override // io.reactivex.Completable
   public void subscribeActual(CompletableObserver observer) {
      CompletableSource source;
      try {
         // A supplier that throws or returns null does not make subscribeActual throw. After
         // throwIfFatal, the error is handed to EmptyDisposable.error together with the observer,
         // and no source is subscribed.
         source = (CompletableSource) ObjectHelper.requireNonNull(this.supplier.call(), "The completableSupplier returned a null CompletableSource");
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         EmptyDisposable.error(e, observer);
         return;
      }
      source.subscribe(observer);
   }
}
