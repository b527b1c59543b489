/*
 * Single that emits the value of a MaybeSource or, when the Maybe completes empty, the outcome of
 * a fallback SingleSource. SourceObserver subscribes to the Maybe and doubles as the downstream's
 * Disposable; its AtomicReference slot holds the current upstream, first the Maybe and then the
 * fallback. FallbackObserver forwards the fallback's result and stores its Disposable in that same
 * slot, so one dispose covers both stages.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeOrFallbackSingle extends Single {
	public final SingleSource fallback;
	public final MaybeSource source;

	public static final class SourceObserver extends AtomicReference implements MaybeEmitter2, Disposable {
		public final SingleResultObserver downstream;
		public final SingleSource fallback;

		public SourceObserver(SingleResultObserver singleResultObserver, SingleSource singleSource) {
			this.downstream = singleResultObserver;
			this.fallback = singleSource;
		}

		@Override
		public void dispose() {
			DisposableRefs.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableRefs.isDisposed((Disposable) get());
		}

		@Override
		public void onComplete() {
			Disposable disposable = (Disposable) get();
			// The fallback is skipped if already disposed or if the slot changed since it was
			// read; clearing it to null leaves room for the fallback's Disposable.
			if (disposable == DisposableRefs.DISPOSED || !compareAndSet(disposable, null)) {
				return;
			}
			// the maybe completed empty, so switch to the fallback single
			this.fallback.subscribe(new FallbackObserver(this.downstream, this));
		}

		@Override
		public void onError(Throwable error) {
			this.downstream.onError(error);
		}

		@Override
		public void onSubscribe(Disposable s) {
			// The downstream gets onSubscribe once, here, with this object as its handle.
			if (DisposableRefs.setOnce(this, s)) {
				this.downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(Object t) {
			this.downstream.onSuccess(t);
		}

		public static final class FallbackObserver implements SingleResultObserver {
			public final SingleResultObserver downstream;
			public final AtomicReference parent;

			public FallbackObserver(SingleResultObserver singleResultObserver, AtomicReference atomicReference) {
				this.downstream = singleResultObserver;
				this.parent = atomicReference;
			}

			@Override
			public void onError(Throwable e) {
				this.downstream.onError(e);
			}

			@Override
			public void onSubscribe(Disposable s) {
				// No downstream onSubscribe here, because the downstream already holds the
				// SourceObserver, whose slot now takes this Disposable.
				DisposableRefs.setOnce(this.parent, s);
			}

			@Override
			public void onSuccess(Object t) {
				this.downstream.onSuccess(t);
			}
		}
	}

	public MaybeOrFallbackSingle(MaybeSource maybeSource, SingleSource singleSource) {
		this.source = maybeSource;
		this.fallback = singleSource;
	}

	@Override
	public void subscribeActual(SingleResultObserver observer) {
		this.source.subscribe(new SourceObserver(observer, this.fallback));
	}
}
