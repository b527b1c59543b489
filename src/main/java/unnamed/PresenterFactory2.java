/*
 * Dagger factory that builds a BootstrapPresenter. It pulls a BootstrapActivity, a Dependency2, an
 * AppComponent3 and a ViewConfigurationProvider from four providers and hands them to the module's
 * createPresenter, and checkNotNullFromProvides rejects a null result. The static create and
 * providePresenter methods let generated components build the factory or call the provision
 * directly without an instance.
 */
package unnamed;

import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity;

import dagger.internal.Provider;

public final class PresenterFactory2 implements Factory2 {
    public final BootstrapPresenterModule module;
    public final Provider activityProvider;
    public final Provider coordinatorProvider;
    public final Provider navigatorProvider;
    public final Provider controllerProvider;

    public PresenterFactory2(BootstrapPresenterModule bootstrapPresenterModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.module = bootstrapPresenterModule;
        this.activityProvider = provider;
        this.coordinatorProvider = provider2;
        this.navigatorProvider = provider3;
        this.controllerProvider = provider4;
    }

    public static PresenterFactory2 create(BootstrapPresenterModule bootstrapPresenterModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new PresenterFactory2(bootstrapPresenterModule, provider, provider2, provider3, provider4);
    }

    public static BootstrapPresenter providePresenter(BootstrapPresenterModule bootstrapPresenterModule, BootstrapActivity bootstrapActivity, Dependency2 dependency2, AppComponent3 appComponent3, ViewConfigurationProvider viewConfigurationProvider) {
        return (BootstrapPresenter) Preconditions3.checkNotNullFromProvides(bootstrapPresenterModule.createPresenter(bootstrapActivity, dependency2, appComponent3, viewConfigurationProvider));
    }

    @Override
    public BootstrapPresenter get() {
        // The mapping follows the parameter order, not the field names: activityProvider gives the
        // activity, coordinatorProvider the Dependency2, navigatorProvider the AppComponent3 and
        // controllerProvider the view configuration. Nothing is cached, so every call asks the
        // module again.
        return providePresenter(this.module, (BootstrapActivity) this.activityProvider.get(), (Dependency2) this.coordinatorProvider.get(), (AppComponent3) this.navigatorProvider.get(), (ViewConfigurationProvider) this.controllerProvider.get());
    }
}
