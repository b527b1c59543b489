/*
 * Factory that builds a PlaybackSession2 through LiveBlogModule.createChangeStream from a playback
 * callback, a toggle view model and an observable. Each dependency comes from its own provider,
 * and get() resolves all three on every call before delegating to the static provideSession.
 * provideSession passes the module's result through Preconditions3.checkNotNull before casting it.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SessionFactory8 implements Factory2 {
    public final LiveBlogModule module;
    public final Provider<PlaybackCallback> callbackProvider;
    public final Provider<ToggleViewModel> toggleViewModelProvider;
    /**
     * Raw Observable type, so its element type is not fixed here.
     */
    public final Provider<Observable> observableProvider;

    public SessionFactory8(LiveBlogModule module,
                            Provider<PlaybackCallback> callbackProvider,
                            Provider<ToggleViewModel> toggleViewModelProvider,
                            Provider<Observable> observable) {
        this.module = module;
        this.callbackProvider = callbackProvider;
        this.toggleViewModelProvider = toggleViewModelProvider;
        this.observableProvider = observable;
    }

    public static SessionFactory8 create(LiveBlogModule module,
                                         Provider<PlaybackCallback> callbackProvider,
                                           Provider<ToggleViewModel> toggleViewModelProvider,
                                           Provider<Observable> observableProvider) {
        return new SessionFactory8(module, callbackProvider, toggleViewModelProvider, observableProvider);
    }

    public static PlaybackSession2 provideSession(LiveBlogModule module,
                                                  PlaybackCallback callback,
                                                  ToggleViewModel toggleViewModel,
                                                  Observable observable) {
        return (PlaybackSession2) Preconditions3.checkNotNull(module.createChangeStream(callback, toggleViewModel, observable));
    }

    @Override
    public PlaybackSession2 get() {
        // Providers are resolved on each call in argument order (callback, toggle view model,
        // observable), so any provider that creates new objects gives each session new ones.
        return provideSession(
                module,
                callbackProvider.get(),
                toggleViewModelProvider.get(),
                observableProvider.get());
    }
}
