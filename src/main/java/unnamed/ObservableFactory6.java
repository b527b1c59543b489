/*
 * Dependency factory for an Observable: get fetches an ItemSource from its provider on every call,
 * passes it to ItemsModule.provideItems, and returns the result after Preconditions3.checkNotNull.
 * The static methods let callers create the factory or build the Observable without an instance.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory6 implements Factory2 {
    public final Provider<ItemSource> itemsSourceProvider;
    public final ItemsModule module;

    public ObservableFactory6(ItemsModule itemsModule, Provider<ItemSource> provider) {
        this.module = itemsModule;
        this.itemsSourceProvider = provider;
    }

    public static ObservableFactory6 create(ItemsModule itemsModule, Provider<ItemSource> provider) {
        return new ObservableFactory6(itemsModule, provider);
    }

    public static Observable provideObservable(ItemsModule itemsModule, ItemSource itemSource) {
        return (Observable) Preconditions3.checkNotNull(itemsModule.provideItems(itemSource));
    }

    @Override // unnamed.Factory2
    public Observable get() {
        return provideObservable(this.module, this.itemsSourceProvider.get());
    }
}
