/*
 * Resubscribes to the upstream Flowable after each completion for as long as the handler-built
 * Publisher keeps signalling. Completions are pushed into a serialized processor, the handler
 * turns that stream into a trigger Publisher, and a receiver subscribed to the trigger
 * resubscribes the source.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Subscriber;

public final class FlowableRepeatWhen<T> extends AbstractFlowableWithUpstream {
    public final Function handler;

    public FlowableRepeatWhen(Flowable flowable, Function function) {
        super(flowable);
        this.handler = function;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        SerializedSubscriber serializedSubscriber = new SerializedSubscriber(subscriber);
        // The processor carries completion signals to the handler, and toSerialized lets it be fed
        // from different threads.
        FlowableProcessor processor = UnicastProcessor.create(8).toSerialized();
        HandlerPublisher when;
        try {
            // If the handler throws or returns null, the subscriber gets that error and the source
            // is never subscribed.
            when = (HandlerPublisher)ObjectHelper.requireNonNull(this.handler.apply(processor), "handler returned a null Publisher");
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            EmptySubscription.error(throwable, subscriber);
            return;
        }
        RepeatWhenSupport.WhenReceiver receiver = new RepeatWhenSupport.WhenReceiver(this.source);
        RepeatWhenSubscriber repeatWhenSubscriber = new RepeatWhenSubscriber(serializedSubscriber, processor, receiver);
        receiver.subscriber = repeatWhenSubscriber;
        subscriber.onSubscribe(repeatWhenSubscriber);
        when.subscribe(receiver);
        // Starts the first subscription to the source; later ones follow trigger emissions.
        receiver.onNext(0);
    }

    public static final class RepeatWhenSubscriber
    extends RepeatWhenSupport.WhenSourceSubscriber {

        public RepeatWhenSubscriber(Subscriber subscriber, FlowableProcessor processor, Subscription2 receiver) {
            super(subscriber, processor, receiver);
        }

        @Override
        public void onComplete() {
            this.again(0);
        }

        @Override
        public void onError(Throwable throwable) {
            // An upstream error is not repeated: the trigger subscription is cancelled and the
            // error goes straight downstream.
            this.receiver.cancel();
            this.downstream.onError(throwable);
        }
    }
}
