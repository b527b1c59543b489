/*
 * Decorates an upstream Observable so that each downstream subscriber is wrapped in a
 * ConsumerObserver carrying this consumer and handler.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ConsumerObservable extends BaseObservable {
    public final Consumer consumer;
    public final Action3 handler;

    public ConsumerObservable(Observable observable, Consumer consumer, Action3 handler) {
        super(observable);
        this.consumer = consumer;
        this.handler = handler;
    }

    @Override
    public void subscribeActual(Observer observer) {
        // A fresh ConsumerObserver is built per subscription, so no observer state is shared
        // between subscribers.
        this.SourceObservable.subscribe(new ConsumerObserver(observer, this.consumer, this.handler));
    }
}
