/*
 * Builds ItemPresenter instances for dependency injection. The factory keeps a module and four
 * providers, and each get() call pulls one value from every provider and hands them to the module
 * through the static provide method. The static create method only wraps the constructor. Code
 * that already holds the dependencies can call provide directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class ItemPresenterFactory implements Factory2<ItemPresenter> {
    public final ItemPresenterModule module;
    public final Provider<StateStore> storeProvider;
    public final Provider<ImageRequester> cacheProvider;
    public final Provider<AppDispatcher> dispatcherProvider;
    public final Provider<AppClock> clockProvider;

    public ItemPresenterFactory(final ItemPresenterModule module, final Provider<StateStore> storeProvider, final Provider<ImageRequester> cacheProvider, final Provider<AppDispatcher> dispatcherProvider, final Provider<AppClock> clockProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
    }
    
    @Override
    public ItemPresenter get() {
        // The providers are queried only when get() runs, in this order: store, image requester,
        // dispatcher, clock.
        return provide(this.module, this.storeProvider.get(), this.cacheProvider.get(), this.dispatcherProvider.get(), this.clockProvider.get());
    }
    
    public static ItemPresenterFactory create(final ItemPresenterModule module, final Provider<StateStore> storeProvider, final Provider<ImageRequester> cacheProvider, final Provider<AppDispatcher> dispatcherProvider, final Provider<AppClock> clockProvider) {
        return new ItemPresenterFactory(module, storeProvider, cacheProvider, dispatcherProvider, clockProvider);
    }
    
    /**
     * The store, preloader, dispatcher and clock reach the module in that order. The module builds
     * the presenter, and its result goes through Preconditions3.checkProvided before it is
     * returned as an ItemPresenter.
     */
    public static ItemPresenter provide(final ItemPresenterModule module, final StateStore store, final ImageRequester imagePreLoader, final AppDispatcher dispatcher, final AppClock clock) {
        return (ItemPresenter) Preconditions3.checkProvided(module.provideItemPresenter(store, imagePreLoader, dispatcher, clock));
    }
}
