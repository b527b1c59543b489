/*
 * Wraps a Single so that, if the source neither succeeds nor fails within the given time, the
 * observer gets a TimeoutException or is switched to a fallback Single. subscribeActual hands the
 * observer a TimeoutSubscriber, schedules that subscriber's run after the timeout, and only then
 * subscribes to the source. The subscriber's own reference holds the source's disposable.
 * Whichever of onSuccess, onError or run first swaps that reference to DISPOSED is the only one to
 * signal the observer.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutSingle extends Single {

    public final SingleSource source;

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler2 scheduler;

    public final SingleSource fallback;

    public static final class TimeoutSubscriber extends AtomicReference implements SingleObserver, Runnable, Disposable {

        public final SingleObserver downstream;

        /**
         * Not final, because run clears it before subscribing so the fallback is subscribed to at
         * most once.
         */
        public SingleSource fallback;

        public final long timeout;

        public final TimeUnit unit;

        /**
         * Holds the disposable of the scheduled timeout task, kept separate from the source's
         * disposable so a finished source can cancel the timer.
         */
        public final AtomicReference timer;

        /**
         * Created only when a fallback exists; it forwards the fallback's result to the same
         * downstream observer.
         */
        public final FallbackSubscriber fallbackSubscriber;

        public static final class FallbackSubscriber extends AtomicReference implements SingleObserver {

            public final SingleObserver downstream;

            public FallbackSubscriber(SingleObserver downstream) {
                this.downstream = downstream;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Keeps the fallback's disposable in this subscriber's own reference, so that
                // disposing the parent can cancel it.
                DisposableHelper.setOnce(this, disposable);
            }

            @Override
            public void onError(Throwable error) {
                this.downstream.onError(error);
            }

            @Override
            public void onSuccess(Object value) {
                this.downstream.onSuccess(value);
            }
        }

        public TimeoutSubscriber(SingleObserver downstream, SingleSource fallback, long timeout, TimeUnit unit) {
            this.downstream = downstream;
            this.fallback = fallback;
            this.timeout = timeout;
            this.unit = unit;
            this.timer = new AtomicReference();
            if (fallback != null) {
                this.fallbackSubscriber = new FallbackSubscriber(downstream);
            } else {
                this.fallbackSubscriber = null;
            }
        }

        @Override
        public void dispose() {
            // Cancels the source, the pending timer and, when there is one, the fallback
            // subscription.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.timer);
            FallbackSubscriber fallbackSubscriber = this.fallbackSubscriber;
            if (fallbackSubscriber != null) {
                DisposableHelper.dispose(fallbackSubscriber);
            }
        }

        @Override
        public boolean isDisposed() {
            // The disposed state follows only the source slot, which every terminal path sets to
            // DISPOSED.
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onSuccess(Object value) {
            Disposable disposable = (Disposable) get();
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            // If the timer already fired or the subscriber was disposed, the slot is DISPOSED and
            // a late success is dropped. The compare-and-set lets only one of the racing signals
            // proceed.
            if (disposable == disposableHelper || !compareAndSet(disposable, disposableHelper)) {
                return;
            }
            // The result arrived in time, so the pending timeout is cancelled.
            DisposableHelper.dispose(this.timer);
            this.downstream.onSuccess(value);
        }

        @Override
        public void run() {
            Disposable disposable = (Disposable) get();
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            // The timeout loses if the source has already finished or the subscriber was disposed.
            if (disposable == disposableHelper || !compareAndSet(disposable, disposableHelper)) {
                return;
            }
            // The slot is still null if the timer fires before the source calls onSubscribe.
            // Otherwise the source subscription is cancelled before the fallback or error is sent.
            if (disposable != null) {
                disposable.dispose();
            }
            SingleSource singleSource = this.fallback;
            if (singleSource == null) {
                // The message is built from the timeout amount and unit, for example 5 and
                // SECONDS.
                this.downstream.onError(new TimeoutException(ExceptionMessages.timeoutMessage(this.timeout, this.unit)));
            } else {
                // The field is cleared before subscribing, so the fallback is used only once.
                this.fallback = null;
                singleSource.subscribe(this.fallbackSubscriber);
            }
        }

        @Override
        public void onError(Throwable error) {
            Disposable disposable = (Disposable) get();
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (disposable != disposableHelper && compareAndSet(disposable, disposableHelper)) {
                DisposableHelper.dispose(this.timer);
                this.downstream.onError(error);
            } else {
                // An error that arrives after another terminal signal or after disposal cannot
                // reach the observer, so it is passed to RxPlugins.onError instead.
                RxPlugins.onError(error);
            }
        }
    }

    public TimeoutSingle(SingleSource source, long timeout, TimeUnit unit, Scheduler2 scheduler, SingleSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        TimeoutSubscriber timeoutSubscriber = new TimeoutSubscriber(observer, this.fallback, this.timeout, this.unit);
        // The observer gets the disposable before the timer starts or the source is subscribed, so
        // it can cancel at any point.
        observer.onSubscribe(timeoutSubscriber);
        // The timer is started before the source is subscribed, so a source that never calls back
        // still times out.
        DisposableHelper.replace(timeoutSubscriber.timer, this.scheduler.scheduleDirect(timeoutSubscriber, this.timeout, this.unit));
        this.source.subscribe(timeoutSubscriber);
    }
}
