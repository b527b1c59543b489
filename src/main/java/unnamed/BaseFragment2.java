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
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Screen component for MVI over a layout binding: intents come from the mapped sources plus those
 * pushed through produceIntent, and its saved state is registered under key only while bound.
 * The cycle's host inflates the binding from getRenderer and hands it over through setBinding;
 * each view state is rendered through restoreState.
 */
public abstract class BaseFragment2 extends BaseComponent implements MviIntentHub, ModelRepository<EventPayload2>, SavedStateRegistry.SavedStateProvider {
    public int version;
    public ViewBinding binding;
    public final CompositeDisposable disposables;
    public final String key;
    public final Subject<MviAction> intentSubject;
    public final Function1 mapper;
    public final SavedStateRegistry savedStateRegistry;

    public BaseFragment2(SavedStateRegistry savedStateRegistry, String key, Function1 mapper) {
        // getClass() serves as the null check, so a null argument throws NullPointerException
        // here.
        savedStateRegistry.getClass();
        key.getClass();
        mapper.getClass();
        this.savedStateRegistry = savedStateRegistry;
        this.key = key;
        this.mapper = mapper;
        this.disposables = new CompositeDisposable();
        Subject<MviAction> intentSubject = PublishSubject.<MviAction>create().toSerialized();
        intentSubject.getClass();
        this.intentSubject = intentSubject;
    }

    public final void addDisposable(Disposable disposable) {
        disposable.getClass();
        this.disposables.add(disposable);
    }

    public final void produceIntent(MviAction intent) {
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

    public abstract void restoreState(EventPayload2 state, Bundle savedState);

    /** No theme: the host inflates the binding in its own. */
    @Override
    public int getInflater() {
        return 0;
    }

    @Override
    public Function3 getContainer() {
        return getRenderer();
    }

    @Override
    public final void setBinding(ViewBinding viewBinding) {
        bind(viewBinding);
    }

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
        Preconditions6.fail("Required value was null.");
        return null;
    }

    public int getVersion() {
        return this.version;
    }

    public void onBindingReady() {
    }

    @Override
    public final Observable<MviAction> updates() {
        // Each source's error is passed to mapper and ends only that source; the sources are then merged with the intents pushed through
        // produceIntent. An empty list leaves only the pushed ones.
        List intentSources = getIntentSources();
        Iterable iterable = intentSources;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeHint(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((Observable<MviAction>) it.next()).onErrorResumeNext(error -> {
                this.mapper.invoke(error);
                return Observable.empty();
            }));
        }
        Observable<MviAction> mergeWith = Observable.merge(arrayList).mergeWith(this.intentSubject);
        mergeWith.getClass();
        return mergeWith;
    }

    public void onStopped() {
    }

    @Override
    public final void save(EventPayload2 state) {
        state.getClass();
        // The registry returns the bundle once and null afterwards or when nothing was saved, so
        // restoreState must accept null. It throws if the registry is not restored yet.
        restoreState(state, this.savedStateRegistry.consumeRestoredStateForKey(this.key));
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }

    @Override
    public final void stop() {
        this.disposables.clear();
        onStopped();
        // Unregistering frees the key so a later bind() can register it again.
        this.savedStateRegistry.unregisterSavedStateProvider(this.key);
        // Cleared last so onStopped() can still use getBinding().
        this.binding = null;
    }
}
