/*
 * Turns a source stream into a stream of notification items: each value, error or completion is
 * wrapped and passed downstream as an ordinary item. After wrapping an error or a completion the
 * observer completes downstream, so downstream gets no error signal from it. subscribeActual wraps
 * each new subscriber in its own NotificationObserver, which is also the Disposable handed
 * downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class NotificationObservable extends BaseObservable {

    /** Wraps every upstream signal into a notification item and completes after a terminal signal. */
    public static final class NotificationObserver implements ItemObserver, Disposable {
        public final ItemObserver downstream;
        public Disposable upstream;

        public NotificationObserver(ItemObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableChecks.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Downstream receives this wrapper rather than the raw upstream, so its dispose
                // calls go through dispose below.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.downstream.onNext(StreamNotification.ofNext(t));
        }

        @Override
        public void onError(Throwable e) {
            StreamNotification result = StreamNotification.ofError(e);
            this.downstream.onNext(result);
            this.downstream.onComplete();
        }

        @Override
        public void onComplete() {
            StreamNotification result = StreamNotification.ofComplete();
            this.downstream.onNext(result);
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Relies on onSubscribe having stored upstream first, since upstream is null until
            // then.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    public NotificationObservable(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(ItemObserver observer) {
        this.source.subscribe(new NotificationObserver(observer));
    }
}
