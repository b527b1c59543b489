/*
 * Ties an intent Observable to a Lifecycle for BaseFragment2.bindLifecycle. On ON_CREATE it
 * subscribes and forwards each emission to the fragment's produceIntent, also handing the
 * subscription to the fragment so its stop clears it. On ON_DESTROY it disposes that subscription
 * and removes itself from the lifecycle; other events are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class LifecycleSubscriber implements LifecycleEventObserver {
    /**
     * Null until ON_CREATE has subscribed.
     */
    public Disposable disposable;
    public final Lifecycle lifecycle;
    public final BaseFragment2 fragment;
    public final Observable observable;

    public LifecycleSubscriber(Observable observable, BaseFragment2 fragment, Lifecycle lifecycle) {
        this.observable = observable;
        this.fragment = fragment;
        this.lifecycle = lifecycle;
    }

    /**
     * Calls the given function with the emitted value; the lambda passed to subscribe runs through
     * here.
     */
    public static void dispatch(Function1 function1, Object value) {
        function1.invoke(value);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        source.getClass();
        event.getClass();
        switch (event) {
            case ON_CREATE:
                // Subscribe on create and forward every emitted intent to the fragment
                Observable observable = this.observable;
                Function1 produceIntentFunction = new ProduceIntentFunction(fragment);
                Disposable subscription = observable.subscribe(value -> dispatch(produceIntentFunction, value));
                BaseFragment2 baseFragment = fragment;
                subscription.getClass();
                // Registering with the fragment's disposables means the fragment's stop also ends
                // this subscription, even before ON_DESTROY arrives.
                baseFragment.addDisposable(subscription);
                this.disposable = subscription;
                break;
            case ON_DESTROY:
                Disposable disposable = this.disposable;
                // ON_DESTROY can come without a prior ON_CREATE, leaving nothing to dispose.
                if (disposable != null) {
                    disposable.dispose();
                }
                // Removing the observer ends all further callbacks for this subscriber.
                lifecycle.removeObserver(this);
                break;
            case ON_ANY:
            case ON_PAUSE:
            case ON_RESUME:
            case ON_START:
            case ON_STOP:
                break;
            default:
                // Reached only for an event value not listed above.
                Unreachable.fail();
                break;
        }
    }
}
