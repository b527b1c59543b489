/*
 * Static helpers that expose RxJava Observables backed by view models, plus small Observable and
 * Observer utilities. observeViewModel fetches a ReplayOnceViewModel from the owner's store,
 * creating it through a registered initializer when none is present, and returns its observable.
 * observeWithFlow delegates to a FlowViewModelObserver that also takes a visibility source. The
 * overloads ending in an int and an Object use a bitmask to null optional event arguments before
 * delegating.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

import kotlin.jvm.functions.Function0;

public abstract class ViewModelObservables {

    public static ReplayOnceViewModel newViewModel(ActionEvent action, ActionEvent completed) {
        return new ReplayOnceViewModel(action, completed);
    }

    /**
     * Merging a one-element list yields an Observable that emits what the single source emits.
     */
    public static final Observable mergeSources(ObservableSource source) {
        return Observable.merge((Iterable) CollectionsKt.listOf(source));
    }

    /**
     * ViewModelProvider returns the instance already stored for this class if one exists, so
     * action and completed take effect only when the owner's store has none yet.
     */
    public static final Observable observeViewModel(final ViewModelStoreOwner viewModelStoreOwner, final ActionEvent action, final ActionEvent completed) {
        viewModelStoreOwner.getClass();
        final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner, new ViewModelFactoryBuilder().addInitializer(ReplayOnceViewModel.class, new Function0<ReplayOnceViewModel>() {
            public final ReplayOnceViewModel invoke() {
                return ViewModelObservables.newViewModel(action, completed);
            }
        }).build());
        return viewModelProvider.get(ReplayOnceViewModel.class).asObservable();
    }

    /**
     * Bit 2 nulls action and bit 4 nulls completed, so n = 6 passes both as null; the Object
     * argument is not read.
     */
    public static Observable observeViewModel(final ViewModelStoreOwner viewModelStoreOwner, ActionEvent action, ActionEvent completed, int n, Object o) {
        if ((n & 0x2) != 0x0) {
            action = null;
        }
        if ((n & 0x4) != 0x0) {
            completed = null;
        }
        return observeViewModel(viewModelStoreOwner, action, completed);
    }

    public static final Observable observeWithFlow(final ViewModelStoreOwner viewModelStoreOwner, final VisibilityEventSource visibilityEventSource, final ActionEvent action, final ActionEvent completed) {
        viewModelStoreOwner.getClass();
        visibilityEventSource.getClass();
        return new FlowViewModelObserver(viewModelStoreOwner, visibilityEventSource, action, completed).observe();
    }

    /**
     * Here bit 4 nulls action and bit 8 nulls completed, so n = 8 keeps action and drops
     * completed.
     */
    public static Observable observeWithFlow(final ViewModelStoreOwner viewModelStoreOwner, final VisibilityEventSource visibilityEventSource, ActionEvent action, ActionEvent completed, int n, Object o) {
        if ((n & 0x4) != 0x0) {
            action = null;
        }
        if ((n & 0x8) != 0x0) {
            completed = null;
        }
        return observeWithFlow(viewModelStoreOwner, visibilityEventSource, action, completed);
    }

    public static final void complete(Observer source) {
        completeInternal(source);
    }

    /**
     * EmptyDisposable.complete calls onSubscribe with the empty disposable and then onComplete, so
     * the observer finishes without receiving any items.
     */
    public static final void completeInternal(Observer source) {
        EmptyDisposable.complete(source);
    }

    public static final Observable mergeAll(ObservableSource observableSource) {
        return mergeSources(observableSource);
    }
}
