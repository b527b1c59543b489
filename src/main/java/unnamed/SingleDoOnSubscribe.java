/*
 * Single operator that runs a consumer with the upstream Disposable before the downstream receives
 * onSubscribe. If the consumer throws, the subscription is disposed and the downstream receives
 * the error instead. Any later upstream success is then dropped, and any later error is sent to
 * the plugin handler.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SingleDoOnSubscribe extends Single {
    public final SingleSource source;
    public final Consumer onSubscribeConsumer;

    @Override
    public void subscribeActual(SingleResultObserver observer) {
        // Each subscription gets its own wrapping observer, so the terminated flag is kept per
        // subscriber.
        source.subscribe(new DoOnSubscribeObserver(
                observer, onSubscribeConsumer
        ));
    }

    public SingleDoOnSubscribe(SingleSource singleSource, Consumer consumer) {
        source = singleSource;
        onSubscribeConsumer = consumer;
    }

    public static final class DoOnSubscribeObserver implements SingleResultObserver {
        public boolean terminated;
        public final SingleResultObserver downstream;
        public final Consumer onSubscribeConsumer;

        public DoOnSubscribeObserver(SingleResultObserver observerInstance, Consumer consumer) {
            this.downstream = observerInstance;
            this.onSubscribeConsumer = consumer;
        }

        @Override
        public void onError(Throwable throwableObject) {
            if (this.terminated) {
                // The downstream has already received an error, so a second one goes to the plugin
                // handler and is not delivered again.
                RxPlugins.onError(throwableObject);
            } else {
                this.downstream.onError(throwableObject);
            }

        }

        @Override
        public void onSubscribe(Disposable disposable) {
            try {
                this.onSubscribeConsumer.accept(disposable);
            } catch (Throwable throwable) {
                // Fatal errors are rethrown, and all other errors end the subscription.
                Exceptions.throwIfFatal(throwable);
                // The flag is set first, so any onSuccess or onError that still arrives from
                // upstream afterwards is dropped or rerouted.
                this.terminated = true;
                disposable.dispose();
                // The downstream receives onSubscribe and then onError, so its required
                // onSubscribe call still happens.
                EmptyDisposables.error(throwable, this.downstream);

                return;
            }

            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(Object value) {
            if (this.terminated) {
                return;
            }

            this.downstream.onSuccess(value);
        }
    }
}
