/*
 * Factory for the module's scoped Observable. Each get() pulls the owner and the input from their
 * providers, calls module.observe and returns the result through Preconditions3.requireNonNull.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory5 implements Factory2 {
    public final ViewModelObserver module;
    public final Provider ownerProvider;
    public final Provider inputProvider;

    public ObservableFactory5(ViewModelObserver module, Provider ownerProvider, Provider inputProvider) {
        this.module = module;
        this.ownerProvider = ownerProvider;
        this.inputProvider = inputProvider;
    }

    public static ObservableFactory5 create(ViewModelObserver module, Provider ownerProvider, Provider inputProvider) {
        return new ObservableFactory5(module, ownerProvider, inputProvider);
    }

    public static Observable provideScopedObservable(ViewModelObserver module, ViewModelStoreOwner owner, ActionEvent input) {
        return Preconditions3.requireNonNull(module.observe(owner, input));
    }

    @Override
    public Observable get() {
        // Provider values are cast to ViewModelStoreOwner and ActionEvent, so a provider bound to
        // another type fails here with ClassCastException.
        return provideScopedObservable(this.module, (ViewModelStoreOwner) this.ownerProvider.get(), (ActionEvent) this.inputProvider.get());
    }
}
