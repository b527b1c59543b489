/*
 * Observable that delivers one fixed value to each subscriber and also exposes that value
 * synchronously through call().
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ValueObservable<T> extends Observable<T> implements ValueSupplier<T> {
    public final T value;

    public ValueObservable(T t) {
        super();
        this.value = t;
    }

    @Override 
    public T call() {
        return this.value;
    }

    @Override 
    public void subscribeActual(Observer<? super T> subscriber) {
        ScalarSupport.ScalarSubscription scalarSubscription = new ScalarSupport.ScalarSubscription(subscriber, this.value);
        // onSubscribe is called before run, so the subscriber receives its subscription before the
        // value arrives.
        subscriber.onSubscribe(scalarSubscription);
        scalarSubscription.run();
    }
}
