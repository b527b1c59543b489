/*
 * Turns an observable source into a Completable that drops every item and passes on only
 * completion or error. Each subscription wraps the downstream observer in a SourceObserver. The
 * wrapper stores the upstream Disposable in onSubscribe and hands itself downstream as the
 * disposal handle, so dispose and isDisposed work only after onSubscribe has run.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class CompletableFromObservable extends Completable implements ObservableFusible {
   public final ObservableSource source;

   public CompletableFromObservable(ObservableSource source) {
      this.source = source;
   }

   @Override
   public Observable toObservable() {
      // As an Observable, the same drop-all-items behaviour is given through
      // IgnoreElementsObservable, passed through the assembly hook.
      return RxPlugins.onAssembly(new IgnoreElementsObservable(this.source));
   }

   @Override
   public void subscribeActual(CompletableObserver observer) {
      this.source.subscribe(new SourceObserver(observer));
   }

   public static final class SourceObserver implements StreamObserver, Disposable {
      public Disposable upstream;
      public final CompletableObserver downstream;

      public SourceObserver(CompletableObserver downstream) {
         this.downstream = downstream;
      }

      @Override
      public void dispose() {
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable error) {
         this.downstream.onError(error);
      }

      // Values are ignored; only termination is forwarded
      @Override
      public void onNext(Object value) {
      }

      @Override
      public void onSubscribe(Disposable upstream) {
         this.upstream = upstream;
         // Downstream receives this wrapper rather than upstream, so its dispose calls pass
         // through here.
         this.downstream.onSubscribe(this);
      }
   }
}
