package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * ViewModelProvider over the given store that creates view models with NewInstanceFactory, that
 * is, through their no-argument constructors.
 */
public final class ScopedViewModelProvider extends ViewModelProvider {
    public ScopedViewModelProvider(ViewModelStore viewModelStore) {
        super(viewModelStore, new ViewModelProvider.NewInstanceFactory());
        viewModelStore.getClass();
    }
}
