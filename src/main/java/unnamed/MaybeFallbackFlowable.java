/*
 * Observable operator that relays every upstream item and error, and when the upstream completes
 * it hands the same observer to a fallback MaybeSource instead of completing. The inner observer
 * serves both sources in turn. The done flag records that the switch happened, so the next
 * completion is forwarded downstream, and a fallback success is emitted as one last item followed
 * by completion.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFallbackFlowable
extends BaseObservable {
  public final MaybeSource source;

  public MaybeFallbackFlowable(Observable source, MaybeSource next) {
    super(source);
    this.source = next;
  }

  @Override
  public void subscribeActual(StreamObserver observer) {
    this.upstream.subscribe(new ResumeWithMaybeObserver(observer, this.source));
  }

  public static final class ResumeWithMaybeObserver
  extends AtomicReference
  implements StreamObserver,
  MaybeEmitter2,
  Disposable {
    public boolean done;
    public final StreamObserver downstream;
    public MaybeSource fallback;

    public ResumeWithMaybeObserver(StreamObserver observer, MaybeSource maybeSource) {
      this.downstream = observer;
      this.fallback = maybeSource;
    }

    @Override
    public void dispose() {
      DisposableRefs.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableRefs.isDisposed((Disposable)this.get());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // after switching to the fallback the downstream is already subscribed
      if (DisposableRefs.setOnce(this, disposable) && !this.done) {
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public void onNext(Object t) {
      this.downstream.onNext(t);
    }

    @Override
    public void onError(Throwable throwable) {
      this.downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
      if (this.done) {
        this.downstream.onComplete();
      } else {
        this.done = true;
        // Drops the finished upstream's disposable, so that the fallback's onSubscribe can set its
        // own through setOnce.
        DisposableRefs.replace(this, null);
        MaybeSource m = this.fallback;
        // Cleared before use, so the observer no longer holds the fallback after the switch.
        this.fallback = null;
        m.b(this);
      }
    }

    @Override
    public void onSuccess(Object value) {
      this.downstream.onNext(value);
      this.downstream.onComplete();
    }
  }
}
