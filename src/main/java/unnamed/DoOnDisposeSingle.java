/*
 * Single operator that runs an action when the downstream disposes, then disposes the upstream.
 * Its observer holds the action in its own atomic reference and passes success and error signals
 * through unchanged. Downstream gets the observer itself as its disposable, so dispose calls reach
 * the action.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DoOnDisposeSingle extends Single {
   public final SingleSource source;
   public final Action3 onDispose;

   public DoOnDisposeSingle(SingleSource source, Action3 onDispose) {
      this.source = source;
      this.onDispose = onDispose;
   }

   @Override
   public void subscribeActual(SingleResultObserver observer) {
      this.source.subscribe(new DoOnDisposeObserver(observer, this.onDispose));
   }

   public static final class DoOnDisposeObserver extends AtomicReference implements SingleResultObserver, Disposable {
      public final SingleResultObserver delegate;
      public Disposable onDispose;

      public DoOnDisposeObserver(SingleResultObserver delegate, Action3 onDispose) {
         this.delegate = delegate;
         lazySet(onDispose);
      }

      @Override
      public void dispose() {
         // getAndSet(null) lets only the first dispose run the action and dispose upstream; later
         // calls find null and do nothing.
         Action3 action = (Action3)getAndSet(null);
         if (action != null) {
            try {
               action.run();
            } catch (Throwable e) {
               // Fatal errors are rethrown. Others go to the global error handler, so the upstream
               // is still disposed.
               Exceptions.throwIfFatal(e);
               RxPlugins.onError(e);
            }

            this.onDispose.dispose();
         }

      }

      @Override
      public boolean isDisposed() {
         return this.onDispose.isDisposed();
      }

      @Override
      public void onError(Throwable t) {
         this.delegate.onError(t);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // validate refuses the call when an upstream disposable is already set.
         if (DisposableHelper.validate(this.onDispose, disposable)) {
            this.onDispose = disposable;
            this.delegate.onSubscribe(this);
         }

      }

      @Override
      public void onSuccess(Object t) {
         this.delegate.onSuccess(t);
      }
   }
}
