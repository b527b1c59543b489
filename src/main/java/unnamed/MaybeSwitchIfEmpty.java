/*
 * Implements a Maybe operator that mirrors the source and, when the source completes without a
 * value, subscribes to a fallback Maybe and forwards its result instead. One SwitchIfEmptyObserver
 * per subscriber holds the active upstream Disposable in its own AtomicReference slot. On empty
 * completion the slot is cleared, and FallbackObserver installs the fallback's Disposable there,
 * so disposing from downstream cancels whichever source is running.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSwitchIfEmpty extends MaybeSourceBase {
    public final MaybeSource fallback;

    public MaybeSwitchIfEmpty(MaybeSource source, MaybeSource other) {
        super(source);
        this.fallback = other;
    }

    @Override
    public void subscribeActual(MaybeEmitter2 observer) {
        source.subscribe(new SwitchIfEmptyObserver(observer, this.fallback));
    }

    public static final class SwitchIfEmptyObserver extends AtomicReference implements MaybeEmitter2, Disposable {

        public final MaybeEmitter2 downstream;

        public final MaybeSource fallbackSource;

        public SwitchIfEmptyObserver(MaybeEmitter2 actual, MaybeSource other) {
            this.downstream = actual;
            this.fallbackSource = other;
        }

        @Override
        public void dispose() {
            DisposableStates.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableStates.isDisposed((Disposable) get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream receives this observer only if setOnce accepts d, so its dispose reaches
            // the stored upstream.
            if (DisposableStates.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            Disposable d = (Disposable) get();
            // Skipped once disposed, so a cancelled subscriber never starts the fallback. Clearing
            // the slot lets the setOnce in FallbackObserver succeed.
            if (d != DisposableStates.DISPOSED && compareAndSet(d, null)) {
                fallbackSource.subscribe(new SwitchIfEmptyObserver.FallbackObserver(downstream, this));
            }
        }

        public static final class FallbackObserver implements MaybeEmitter2 {

            public final MaybeEmitter2 downstream;

            public final AtomicReference parent;

            public FallbackObserver(MaybeEmitter2 actual, AtomicReference parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Downstream is not notified again, because it already holds the parent, whose
                // slot now cancels the fallback.
                DisposableStates.setOnce(parent, d);
            }

            @Override
            public void onSuccess(Object value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                // An empty fallback completes downstream without a value.
                downstream.onComplete();
            }
        }
    }
}
