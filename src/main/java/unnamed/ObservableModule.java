package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

/**
 * The module ObservableFactory and ObservableProviderFactory2 call: observeActions, createObservable.
 */
public interface ObservableModule {
    Observable observeActions(ViewModelStoreOwner viewModelStoreOwner, ActionEvent firstRequest, ActionEvent secondRequest);

    Observable createObservable(EventBus eventBus);
}
