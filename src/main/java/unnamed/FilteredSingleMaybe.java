/*
 * Turns a single-value source into a Maybe that emits the value only when a predicate accepts it
 * and otherwise completes empty. Each subscription wraps the downstream in a FilterMaybeObserver
 * that subscribes to the source. That observer runs the predicate on success and forwards errors
 * unchanged.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class FilteredSingleMaybe extends Maybe {

  public final SingleSource source;

  public final ValuePredicate predicate;

  public FilteredSingleMaybe(SingleSource source, ValuePredicate predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void R(MaybeDownstream observer) {
    source.subscribe(new FilterMaybeObserver(observer, predicate));
  }

  public static final class FilterMaybeObserver implements SingleResultObserver, Disposable {

    public final MaybeDownstream downstream;

    public final ValuePredicate predicate;

    public Disposable upstream;

    public FilterMaybeObserver(MaybeDownstream downstream, ValuePredicate predicate) {
      this.downstream = downstream;
      this.predicate = predicate;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
      // Only when DisposableUtil.validate accepts the pair is the upstream kept and this observer
      // handed downstream as its disposable.
      if (DisposableUtil.validate(this.upstream, upstream)) {
        this.upstream = upstream;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(Object value) {
      boolean b;
      try {
        // A throwing predicate is given to throwIfFatal first, then sent downstream as onError;
        // the value is neither emitted nor completed.
        b = predicate.test(value);
      } catch (Throwable ex) {
        FatalErrors.throwIfFatal(ex);
        downstream.onError(ex);
        return;
      }
      // For example, with a predicate of value > 0, 5 gives onSuccess(5) and -1 gives onComplete
      // with no value.
      if (b) {
        downstream.onSuccess(value);
      } else {
        downstream.onComplete();
      }
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void dispose() {
      // Swaps in the DISPOSED marker first, then disposes the upstream that was held.
      Disposable u = upstream;
      upstream = DisposableUtil.DISPOSED;
      u.dispose();
    }
  }
}
