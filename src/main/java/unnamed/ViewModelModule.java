/*
 * Provision methods for a screen's view model and its parts. provideViewModel registers an
 * initializer for DefaultViewModel that pulls settings, screen state, paging state and tabs state
 * from four providers, and sends errors to the caller's handler tagged with DefaultViewModel's
 * class name. The other methods build those parts: a PopupAwareItemLoader, a PagingState and a
 * ScreenState.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewModelModule {
    public final PopupAwareItemLoader createSettings(SingleProvider4 singleProvider4, ObservableLoader observableLoader, DataSource2 configurationProvider, Courier supportedSearchExperimentsOptions, SharedPreferences sharedPreferences) {
        // Every dependency is null-checked before the loader is constructed.
        singleProvider4.getClass();
        observableLoader.getClass();
        configurationProvider.getClass();
        supportedSearchExperimentsOptions.getClass();
        sharedPreferences.getClass();
        return new PopupAwareItemLoader(singleProvider4, observableLoader, configurationProvider, supportedSearchExperimentsOptions, sharedPreferences);
    }

    public final PagingState createConfig(int optionRequestCount) {
        return new PagingState(optionRequestCount);
    }

    public static DefaultViewModel createViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, AnalyticsLogger2 analyticsLogger, Function2 function2) {
        // Each provider value is null-checked before its cast, so a provider that yields null
        // throws NullPointerException and one that yields the wrong type throws
        // ClassCastException.
        Object obj = provider.get();
        obj.getClass();
        PopupAwareItemLoader settings = (PopupAwareItemLoader) obj;
        Object obj2 = provider2.get();
        obj2.getClass();
        ScreenState config = (ScreenState) obj2;
        Object obj3 = provider3.get();
        obj3.getClass();
        PagingState correctionConfig = (PagingState) obj3;
        Object obj4 = provider4.get();
        obj4.getClass();
        TabsState session = (TabsState) obj4;
        // Adapts the view model's one-argument error callback to the caller's two-argument handler
        // by passing DefaultViewModel's class name first.
        Function1 function1 = th -> {
            return invokeErrorHandler(function2, (Throwable) th);
        };
        return new DefaultViewModel(settings, config, correctionConfig, session, function1, analyticsLogger);
    }

    public static final Unit invokeErrorHandler(Function2 function2, Throwable throwable) {
        throwable.getClass();
        function2.invoke(DefaultViewModel.class.getName(), throwable);
        return Unit.INSTANCE;
    }

    public final DefaultViewModel provideViewModel(FragmentActivity fragmentActivity, Provider settings, Provider config, Provider correctionConfig, Provider session, Function2 errorHandler, AnalyticsLogger2 analyticsLogger) {
        // All arguments are null-checked up front, before any provider is read.
        fragmentActivity.getClass();
        settings.getClass();
        config.getClass();
        correctionConfig.getClass();
        session.getClass();
        errorHandler.getClass();
        analyticsLogger.getClass();
        // The lambda defers reading the providers until the factory is asked to create a view
        // model.
        Function0 fun = () -> {
            return createViewModelFactory(settings, config, correctionConfig, session, analyticsLogger, errorHandler);
        };
        ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(DefaultViewModel.class, fun).build();
        // ViewModelProvider keeps one DefaultViewModel in the activity's store, so the initializer
        // runs only when no instance is stored yet. Later calls return the stored instance,
        // including after a configuration change.
        return new ViewModelProvider(fragmentActivity, factory).get(DefaultViewModel.class);
    }

    public final ScreenState createSession(VertsItem.Builder builder, int optionRequestCount) {
        // A null builder throws NullPointerException before the state is constructed.
        builder.getClass();
        return new ScreenState(builder, optionRequestCount);
    }
}
