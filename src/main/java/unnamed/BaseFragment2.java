package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistry;
import androidx.viewbinding.ViewBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Screen component for MVI: intents come from the mapped sources plus those pushed through
 * produceIntent, and its saved state is registered under key only while bound.
 */
public abstract class BaseFragment2 extends BaseComponent implements IntentSource, SavedStateRegistry.SavedStateProvider {
    public int version;
    public ViewBinding binding;
    public final CompositeDisposable disposables;
    public final String key;
    public final IntentSubject intentSubject;
    public final Function1 mapper;
    public final SavedStateRegistry savedStateRegistry;

    public BaseFragment2(SavedStateRegistry savedStateRegistry, String key, Function1 mapper) {
        super(null);
        // getClass() serves as the null check, so a null argument throws NullPointerException
        // here.
        savedStateRegistry.getClass();
        key.getClass();
        mapper.getClass();
        this.savedStateRegistry = savedStateRegistry;
        this.key = key;
        this.mapper = mapper;
        this.disposables = new CompositeDisposable();
        IntentSubject intentSubject = PublishSubject.create().f();
        intentSubject.getClass();
        this.intentSubject = intentSubject;
    }

    public final void addDisposable(Disposable disposable) {
        disposable.getClass();
        this.disposables.c(disposable);
    }

    public final void produceIntent(MviIntent intent) {
        intent.getClass();
        this.intentSubject.onNext(intent);
    }

    /**
     * The subscription starts on ON_CREATE and is disposed on ON_DESTROY. The observer is returned
     * so the caller can detach it early.
     */
    public final LifecycleEventObserver bindLifecycle(Observable observable, Lifecycle lifecycle) {
        observable.getClass();
        lifecycle.getClass();
        LifecycleSubscriber lifecycleSubscriber = new LifecycleSubscriber(observable, this, lifecycle);
        lifecycle.addObserver(lifecycleSubscriber);
        return lifecycleSubscriber;
    }

    public abstract Function3 getRenderer();

    public abstract List getIntentSources();

    public abstract void restoreState(RestoreArguments restoreArguments, Bundle savedState);

    /**
     * SavedStateRegistry rejects a second provider under the same key, so bind() must not run
     * again until stop() has unregistered it.
     */
    public final void bind(ViewBinding viewBinding) {
        viewBinding.getClass();
        this.binding = viewBinding;
        this.savedStateRegistry.registerSavedStateProvider(this.key, this);
        onBindingReady();
    }

    /**
     * Only valid between bind() and stop(). Outside that window the binding is null and
     * checkRequired is called.
     */
    public final ViewBinding getBinding() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Preconditions6.checkRequired("Required value was null.");
        return null;
    }

    public int getVersion() {
        return this.version;
    }

    public void onBindingReady() {
    }

    @Override
    public final Observable intents() {
        // Each source is passed through mapper, then merged with the intents pushed through
        // produceIntent. An empty list leaves only the pushed ones.
        List intentSources = getIntentSources();
        Iterable iterable = intentSources;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeHint(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(ObservableUtils.mapWith((Observable) it.next(), this.mapper));
        }
        Observable mergeWith = Observable.merge(arrayList).mergeWith(this.intentSubject);
        mergeWith.getClass();
        return mergeWith;
    }

    public void onStopped() {
    }

    @Override
    public final void restore(RestoreArguments restoreArguments) {
        restoreArguments.getClass();
        // The registry returns the bundle once and null afterwards or when nothing was saved, so
        // restoreState must accept null. It throws if the registry is not restored yet.
        restoreState(restoreArguments, this.savedStateRegistry.consumeRestoredStateForKey(this.key));
    }

    @Override
    public Bundle saveState() {
        return SavedStateBundles.create();
    }

    @Override
    public final void stop() {
        this.disposables.e();
        onStopped();
        // Unregistering frees the key so a later bind() can register it again.
        this.savedStateRegistry.unregisterSavedStateProvider(this.key);
        // Cleared last so onStopped() can still use getBinding().
        this.binding = null;
    }
}
