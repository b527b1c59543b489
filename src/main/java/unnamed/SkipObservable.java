/*
 * Observable operator that drops the first skipCount items from its source. Later items, errors
 * and completion are passed to the downstream observer unchanged.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class SkipObservable extends BaseObservable {
	public final long skipCount;

	public SkipObservable(ObservableSource source, long skipCount) {
		super(source);
		this.skipCount = skipCount;
	}

	@Override
	public void subscribeActual(RxObserver observer) {
		// Each subscription gets its own SkipObserver, so the count restarts for every subscriber.
		source.subscribe(new SkipObservable.SkipObserver(observer, skipCount));
	}

	public static final class SkipObserver implements RxObserver, Disposable {
		public final RxObserver downstream;
		/**
		 * Counts down once per skipped item; for example, with 2, the items a, b, c deliver only c
		 * downstream. It is not synchronized, since onNext calls arrive one at a time under the
		 * observable protocol.
		 */
		public long remaining;
		public Disposable upstream;

		public SkipObserver(RxObserver downstream, long count) {
			this.downstream = downstream;
			remaining = count;
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onNext(Object value) {
			long l = remaining;
			if (l == 0L) {
				downstream.onNext(value);
			} else {
				remaining = l - 1L;
			}
		}

		@Override
		public void onSubscribe(Disposable d) {
			// Only when DisposableChecks.validate accepts d is it stored and this observer passed
			// downstream. dispose and isDisposed use upstream, so onSubscribe must have run before
			// they are called.
			if (DisposableChecks.validate(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}
		}
	}
}
