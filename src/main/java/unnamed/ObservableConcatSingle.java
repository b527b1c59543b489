/*
 * A Single that waits for a trigger ObservableSource before subscribing to the source Single.
 * ConcatSingleObserver subscribes to the trigger, and the first onNext disposes the trigger
 * subscription and is handled as completion. Completion subscribes the successor with a
 * ResumeSingleObserver that receives this observer and the downstream. The done flag lets only the
 * first terminal trigger event act; later errors go to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableConcatSingle extends Single {
   public final SingleSource source;
   public final ObservableSource trigger;

   public ObservableConcatSingle(SingleSource source, ObservableSource trigger) {
      this.source = source;
      this.trigger = trigger;
   }

   @Override // io.reactivex.Single
   public void subscribeActual(SingleObserver downstream) {
      this.trigger.subscribe(new ConcatSingleObserver(downstream, this.source));
   }

   public static final class ConcatSingleObserver extends AtomicReference<Disposable> implements Observer, Disposable {
      public final SingleObserver down;
      /**
       * A plain boolean is enough because an Observer receives its onNext, onError and onComplete
       * calls one at a time.
       */
      public boolean done;
      public final SingleSource successor;

      public ConcatSingleObserver(SingleObserver downstream, SingleSource successor) {
         this.down = downstream;
         this.successor = successor;
      }

      @Override // io.reactivex.disposables.Disposable
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override // io.reactivex.disposables.Disposable
      public boolean isDisposed() {
         return DisposableHelper.isDisposed((Disposable)this.get());
      }

      @Override
      public void onNext(Object value) {
         ((Disposable)this.get()).dispose();
         this.onComplete();
      }

      @Override
      public void onSubscribe(Disposable d) {
         // The downstream receives this observer as its Disposable only when set accepts d, which
         // keeps a second onSubscribe from reaching it.
         if (DisposableHelper.set(this, d)) {
            this.down.onSubscribe(this);
         }
      }

      @Override
      public void onComplete() {
         if (this.done) {
            return;
         }
         this.done = true;
         // ResumeSingleObserver receives this observer as well as the downstream, so the
         // successor's events go downstream once the trigger has finished.
         this.successor.subscribe(new ResumeSingleObserver(this, this.down));
      }

      @Override
      public void onError(Throwable e) {
         // Once done is set, an error cannot reach the downstream, which may already be waiting on
         // the successor.
         if (this.done) {
            RxJavaPlugins.onError(e);
         } else {
            this.done = true;
            this.down.onError(e);
         }
      }
   }
}
