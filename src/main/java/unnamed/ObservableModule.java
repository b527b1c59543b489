package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

/**
 * The module ObservableFactory and ObservableProviderFactory2 call: observeActions, createObservable.
 */
public interface ObservableModule {
    /** The owner's replay-once actions, as the screens' ViewModelObserver modules observe them. */
    default Observable observeActions(ViewModelStoreOwner viewModelStoreOwner, ActionEvent firstRequest, ActionEvent secondRequest) {
        return ViewModelObservables.observeViewModel(viewModelStoreOwner, firstRequest, secondRequest);
    }

    Observable createObservable(EventBus eventBus);
}
