/*
 * Dependency provider for the settings item loader. Each get() call reads the current single
 * provider, observable loader, data source, courier and SharedPreferences from their providers. It
 * hands them to the view model module's createSettings, and Preconditions3 rejects a null result
 * instead of passing it on.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class SettingsRepositoryFactory implements Factory2 {
    /**
     * Module whose createSettings actually builds the PopupAwareItemLoader.
     */
    public final ViewModelModule module;
    public final Provider<SingleProvider4> singleProvider4Provider;
    public final Provider<ObservableLoader> observableLoaderProvider;
    public final Provider<DataSource2> dataSourceProvider;
    public final Provider<Courier> courierProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public SettingsRepositoryFactory(ViewModelModule viewModelModule, Provider<SingleProvider4> provider, Provider<ObservableLoader> provider2, Provider<DataSource2> provider3, Provider<Courier> provider4, Provider<SharedPreferences> provider5) {
        this.module = viewModelModule;
        this.singleProvider4Provider = provider;
        this.observableLoaderProvider = provider2;
        this.dataSourceProvider = provider3;
        this.courierProvider = provider4;
        this.sharedPreferencesProvider = provider5;
    }

    /**
     * Static creator that only stores the module and the five providers; nothing is resolved until
     * get() is called.
     */
    public static SettingsRepositoryFactory create(ViewModelModule viewModelModule, Provider<SingleProvider4> provider, Provider<ObservableLoader> provider2, Provider<DataSource2> provider3, Provider<Courier> provider4, Provider<SharedPreferences> provider5) {
        return new SettingsRepositoryFactory(viewModelModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold the five dependencies build the loader without a factory
     * instance. It makes the same null check as get().
     */
    public static PopupAwareItemLoader provide(ViewModelModule viewModelModule, SingleProvider4 singleProvider4, ObservableLoader observableLoader, DataSource2 dataSource2, Courier courier, SharedPreferences sharedPreferences) {
        return (PopupAwareItemLoader) Preconditions3.checkNotNullFromProvides(viewModelModule.createSettings(singleProvider4, observableLoader, dataSource2, courier, sharedPreferences));
    }

    @Override
    public PopupAwareItemLoader get() {
        return provide(this.module, this.singleProvider4Provider.get(), this.observableLoaderProvider.get(), this.dataSourceProvider.get(), this.courierProvider.get(), this.sharedPreferencesProvider.get());
    }
}
