/*
 * Factory whose get() fetches an AppComponent3 from the provider on every call and passes it to
 * PresenterModule.providePresenter. The same work is also exposed statically through provide.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProvidesFactory2 implements Factory2 {
    public final PresenterModule module;
    public final Provider provider;

    public ModuleProvidesFactory2(PresenterModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleProvidesFactory2 create(PresenterModule module, Provider provider) {
        return new ModuleProvidesFactory2(module, provider);
    }

    public static Presenter provide(PresenterModule module, AppComponent3 appComponent) {
        // The result passes through Preconditions3.checkNotNull before the cast to Presenter.
        return (Presenter) Preconditions3.checkNotNull(module.providePresenter(appComponent));
    }

    @Override
    public Presenter get() {
        return provide(this.module, (AppComponent3) this.provider.get());
    }
}
