/*
 * Supplies a Presenter by pulling an AppComponent3 from the held provider on each get and passing
 * it to SessionModule.providePresenter.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionModuleFactory implements Factory2<Presenter> {
    public final Provider inputProvider;
    public final SessionModule module;

    public SessionModuleFactory(SessionModule sessionModule, Provider provider) {
        this.module = sessionModule;
        this.inputProvider = provider;
    }

    public static SessionModuleFactory create(SessionModule sessionModule, Provider provider) {
        return new SessionModuleFactory(sessionModule, provider);
    }

    public static Presenter proxyProvidePresenter(SessionModule sessionModule, AppComponent3 appComponent) {
        return Preconditions3.checkProvided(sessionModule.providePresenter(appComponent));
    }

    @Override
    public Presenter get() {
        // The provider's value is cast to AppComponent3, so a value of another type fails here
        // with a ClassCastException. No presenter is kept between calls.
        return proxyProvidePresenter(this.module, (AppComponent3) this.inputProvider.get());
    }
}
