/*
 * Adapts a CompletableSource into a Maybe that never emits a value. Each subscription wraps the
 * downstream observer in a ForwardingObserver that relays subscription, completion and error.
 * Completion reaches downstream as an empty onComplete.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

public final class CompletableToMaybe extends Maybe {
    public final CompletableSource source;

    public CompletableToMaybe(CompletableSource completableSource0) {
        this.source = completableSource0;
    }

    @Override
    public void subscribeActual(DownstreamObserver downstreamObserver0) {
        this.source.subscribe(new CompletableToMaybe.ForwardingObserver(downstreamObserver0));
    }

    /**
     * Serves as both the upstream observer and the Disposable handed downstream, so a downstream
     * dispose reaches the source.
     */
    public static final class ForwardingObserver implements CompletableObserver, Disposable {
        public Disposable upstream;
        public final DownstreamObserver downstream;

        public ForwardingObserver(DownstreamObserver downstreamObserver0) {
            this.downstream = downstreamObserver0;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Swapping in the DISPOSED marker makes later isDisposed calls report through that
            // marker.
            this.upstream = DisposableStates.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Marks itself disposed before relaying, so isDisposed is already true when downstream
            // runs its completion logic.
            this.upstream = DisposableStates.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable0) {
            this.upstream = DisposableStates.DISPOSED;
            this.downstream.onError(throwable0);
        }

        @Override
        public void onSubscribe(Disposable disposable0) {
            // Stores the upstream and notifies downstream only when DisposableStates.validate
            // accepts the current and incoming disposables.
            if(DisposableStates.validate(this.upstream, disposable0)) {
                this.upstream = disposable0;
                this.downstream.onSubscribe(this);
            }
        }
    }

}
