/*
 * Single operator that passes either the success value or the error to a two-argument consumer and
 * then forwards the outcome; the disposable passes through unchanged.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class SingleDoOnSuccessOrError extends Single {
    public final SingleSource source;
    public final ResultConsumer consumer;

    public SingleDoOnSuccessOrError(SingleSource source, ResultConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(ObservableSingleObserver observer) {
        source.subscribe(new DoOnObserver(observer));
    }

    public final class DoOnObserver implements ObservableSingleObserver {
        public final ObservableSingleObserver downstream;

        public DoOnObserver(ObservableSingleObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(Object value) {
            try {
                // If the consumer throws here, the value is dropped and downstream gets the
                // consumer's exception instead, after ty9.b receives it.
                consumer.accept(value, null);
            } catch (Throwable t) {
                ty9.b(t);
                downstream.onError(t);
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            try {
                consumer.accept(null, e);
            } catch (Throwable t) {
                ty9.b(t);
                // When the consumer fails while handling an error, both throwables are combined in
                // an at5, so neither is lost.
                e = new at5(e, t);
            }
            downstream.onError(e);
        }
    }
}
