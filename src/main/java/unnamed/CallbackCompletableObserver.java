/*
 * Completable subscriber that runs a completion action or an error consumer when the source ends,
 * and keeps the upstream Disposable in its own atomic reference. onSubscribe stores the upstream
 * handle, and dispose() and isDisposed() act on that same reference. Either terminal signal
 * finishes by setting the DISPOSED marker, so isDisposed() then returns true. Exceptions thrown by
 * the action or the consumer pass through Exceptions.throwIfFatal and then go to RxPlugins.onError
 * instead of reaching the source.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Consumer<Throwable> {
   public final Action3 completeAction;
   /**
    * Either a handler supplied by the caller or, with the one-argument constructor, this object
    * itself, whose accept forwards to reportError.
    */
   public final Consumer<? super Throwable> errorConsumer;

   public CallbackCompletableObserver(Consumer<? super Throwable> errorConsumer, Action3 completeAction) {
      this.errorConsumer = errorConsumer;
      this.completeAction = completeAction;
   }

   public void accept(Throwable error) {
      this.reportError(error);
   }

   @Override
   public void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public boolean isDisposed() {
      Object current = this.get();
      // Only the DISPOSED marker counts; a stored upstream handle that is still live reads as not
      // disposed.
      return current == DisposableHelper.DISPOSED;
   }

   @Override
   public void onComplete() {
      try {
         this.completeAction.run();
      } catch (Throwable error) {
         Exceptions.throwIfFatal(error);
         RxPlugins.onError(error);
      }

      // lazySet runs whenever the catch block returns normally, so a later dispose() or
      // isDisposed() sees DISPOSED even if the action threw a non-fatal error.
      this.lazySet(DisposableHelper.DISPOSED);
   }

   @Override
   public void onError(Throwable error) {
      Consumer consumer;
      try {
         consumer = this.errorConsumer;
         consumer.accept(error);
      } catch (Throwable handlerError) {
         Exceptions.throwIfFatal(handlerError);
         RxPlugins.onError(handlerError);
      }

      this.lazySet(DisposableHelper.DISPOSED);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      DisposableHelper.setOnce(this, disposable);
   }

   /**
    * Used when no error consumer was supplied: the error is wrapped in
    * MissingErrorHandlerException before it reaches RxPlugins.onError.
    */
   public void reportError(Throwable error) {
      RxPlugins.onError(new MissingErrorHandlerException(error));
   }

   public CallbackCompletableObserver(Action3 completeAction) {
      // Passing this as the consumer routes onError to accept and then to reportError.
      this.errorConsumer = this;
      this.completeAction = completeAction;
   }
}
