/*
 * Observer that passes results and errors straight to downstream, but parks the subscription's
 * Disposable in a shared AtomicReference instead of forwarding it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwardingObserver implements SingleResultObserver {
   public final SingleResultObserver downstream;
   public final AtomicReference disposableRef;

   public DisposableForwardingObserver(AtomicReference disposableRef, SingleResultObserver downstream) {
      this.disposableRef = disposableRef;
      this.downstream = downstream;
   }

   @Override
   public void onError(Throwable error) {
      this.downstream.onError(error);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      // Downstream's onSubscribe is never called from here: the disposable goes to
      // DisposableReferences.replace with the shared reference, so whoever holds that reference is
      // the one that can reach it.
      DisposableReferences.replace(this.disposableRef, disposable);
   }

   @Override
   public void onSuccess(Object value) {
      this.downstream.onSuccess(value);
   }
}
