/*
 * Supplies a ViewModelStoreOwner on demand. get takes one from the provider and passes it, with
 * the stored FeedDependenciesModule, to the static provide. provide calls asStoreOwner, passes the
 * result through Preconditions3.checkNotNull, and casts it back.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Provider;

public final class ViewModelStoreOwnerFactory
implements Factory2 {
    public final FeedDependenciesModule module;
    public final Provider provider;

    public ViewModelStoreOwnerFactory(FeedDependenciesModule feedDependenciesModule, Provider provider) {
        this.module = feedDependenciesModule;
        this.provider = provider;
    }

    @Override
    public ViewModelStoreOwner get() {
        // The provider must yield a ViewModelStoreOwner; any other type throws ClassCastException.
        return ViewModelStoreOwnerFactory.provide(this.module, (ViewModelStoreOwner)this.provider.get());
    }

    public static ViewModelStoreOwnerFactory create(FeedDependenciesModule feedDependenciesModule, Provider provider) {
        return new ViewModelStoreOwnerFactory(feedDependenciesModule, provider);
    }

    public static ViewModelStoreOwner provide(FeedDependenciesModule feedDependenciesModule, ViewModelStoreOwner viewModelStoreOwner) {
        return (ViewModelStoreOwner)Preconditions3.checkNotNull(feedDependenciesModule.asStoreOwner(viewModelStoreOwner));
    }
}
