/*
 * Wraps a SingleSource so a Consumer sees each success value after the downstream observer has
 * received it. Each subscription creates a fresh DoOnSuccessObserver that sits between source and
 * downstream: it passes itself on as the Disposable, so dispose and isDisposed reach the upstream.
 * Errors pass through without running the consumer.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSuccess extends Single {
    public final Consumer successAction;
    public final SingleSource source;

    public SingleDoOnSuccess(SingleSource source, Consumer onSuccess) {
        this.source = source;
        this.successAction = onSuccess;
    }

    @Override
    public void subscribeActual(final ResultObserver s) {
        // A new wrapper is made per subscriber, so the upstream field is never shared between
        // subscriptions, while the one Consumer is shared by all of them.
        this.source.subscribe(new DoOnSuccessObserver(s, this.successAction));
    }

    public static final class DoOnSuccessObserver implements ResultObserver, Disposable {
        public final ResultObserver downstream;
        public final Consumer onSuccess;
        /**
         * Set only in onSubscribe; dispose and isDisposed read it, so they depend on onSubscribe
         * having run first.
         */
        public Disposable upstream;

        public DoOnSuccessObserver(ResultObserver downstream, Consumer onSuccess) {
            this.downstream = downstream;
            this.onSuccess = onSuccess;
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
        public void onError(Throwable e) {
            // Forwarded as is; the consumer runs only on success, never on error.
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when DisposableChecks.validate accepts the pair is the upstream stored and the
            // downstream told; on refusal the downstream gets no onSubscribe from this call.
            if (DisposableChecks.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(Object t) {
            // The downstream gets the value first, so it has already reached its terminal state
            // when the consumer runs; the consumer's failure cannot become an onError for that
            // observer.
            this.downstream.onSuccess(t);
            try {
                this.onSuccess.accept(t);
            } catch (Throwable e) {
                // Because the downstream has already finished, the throwable goes to ErrorChecks.b
                // and then to RxPlugins.s instead of to the downstream.
                ErrorChecks.b(e);
                RxPlugins.s(e);
            }

        }
    }
}
