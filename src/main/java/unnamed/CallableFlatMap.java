/*
 * Flat-map helpers for a source that yields one value. MappedFlowable applies a mapper to a fixed
 * value and subscribes the subscriber to the publisher it returns; tryScalarSubscribe does the
 * same for a source whose value comes from Callable.call(). Both short-cut a mapped publisher that
 * is itself a Callable: they call it and deliver its value through a SingleValueSubscription. A
 * null value completes the subscriber empty, and a thrown error goes to the subscriber.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

public abstract class CallableFlatMap {
    public static Flowable create(Object obj, Function function) {
        return RxPlugins.onAssembly(new MappedFlowable(obj, function));
    }

    /**
     * Returns false only when the source is not a Callable, which leaves normal subscription to
     * the caller; in every other case the subscriber has been handled and true is returned.
     * Example: a callable source that returns null completes the subscriber without ever calling
     * the mapper.
     */
    public static boolean tryScalarSubscribe(PublisherSource source, Subscriber subscriber, Function function) {
        Object value;
        if (!(source instanceof Callable)) {
            return false;
        }
        try {
            value = ((Callable) source).call();
        } catch (Throwable th) {
            // throwIfFatal rethrows fatal errors; any other error is reported to the subscriber
            // through an empty subscription.
            FatalErrors.throwIfFatal(th);
            EmptySubscriptions.error(th, subscriber);
            return true;
        }
        if (value == null) {
            EmptySubscriptions.complete(subscriber);
            return true;
        }
        PublisherSource mappedSource;
        try {
            mappedSource = (PublisherSource) NullChecks.requireNonNull(function.apply(value), "The mapper returned a null Publisher");
        } catch (Throwable th3) {
            FatalErrors.throwIfFatal(th3);
            EmptySubscriptions.error(th3, subscriber);
            return true;
        }
        if (!(mappedSource instanceof Callable)) {
            mappedSource.subscribe(subscriber);
            return true;
        }
        Object mappedValue;
        try {
            mappedValue = ((Callable) mappedSource).call();
        } catch (Throwable th2) {
            FatalErrors.throwIfFatal(th2);
            EmptySubscriptions.error(th2, subscriber);
            return true;
        }
        if (mappedValue == null) {
            EmptySubscriptions.complete(subscriber);
            return true;
        }
        subscriber.onSubscribe(new SingleValueSubscription(subscriber, mappedValue));
        return true;
    }

    public static final class MappedFlowable extends Flowable {
        public final Function mapper;
        public final Object value;

        public MappedFlowable(Object obj, Function function) {
            this.value = obj;
            this.mapper = function;
        }

        /**
         * A mapper failure here goes to the subscriber directly, without the throwIfFatal check
         * that tryScalarSubscribe makes.
         */
        @Override
        public void subscribeActual(Subscriber subscriber) {
            PublisherSource source;
            try {
                source = (PublisherSource) NullChecks.requireNonNull(this.mapper.apply(this.value), "The mapper returned a null Publisher");
            } catch (Throwable th2) {
                EmptySubscriptions.error(th2, subscriber);
                return;
            }
            if (!(source instanceof Callable)) {
                source.subscribe(subscriber);
                return;
            }
            Object result;
            try {
                result = ((Callable) source).call();
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                EmptySubscriptions.error(th, subscriber);
                return;
            }
            if (result == null) {
                EmptySubscriptions.complete(subscriber);
            } else {
                subscriber.onSubscribe(new SingleValueSubscription(subscriber, result));
            }
        }
    }
}
