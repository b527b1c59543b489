/*
 * Factory that builds a DependencyContainer by reading six values from Providers and passing them,
 * with the module, to createEntitySelectionViewModel. get() reads every provider and calls the
 * module again on each call. The static provideInstance does the same work from values the caller
 * already holds. create only wraps the constructor, so no provider is read until get runs.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

import dagger.internal.Provider;

public final class ActivityDependenciesFactory implements Factory2 {
    public final EntitySelectionFactory module;
    public final Provider activityProvider;
    public final Provider sdkProvider;
    public final Provider eventsProvider;
    public final Provider analyticsProvider;
    public final Provider preferencesProvider;
    public final Provider stringsProvider;

    public ActivityDependenciesFactory(EntitySelectionFactory module, Provider activityProvider, Provider sdkProvider, Provider eventsProvider, Provider analyticsProvider, Provider preferencesProvider, Provider stringsProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.sdkProvider = sdkProvider;
        this.eventsProvider = eventsProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.stringsProvider = stringsProvider;
    }

    public static ActivityDependenciesFactory create(EntitySelectionFactory module, Provider activityProvider, Provider sdkProvider, Provider eventsProvider, Provider analyticsProvider, Provider preferencesProvider, Provider stringsProvider) {
        return new ActivityDependenciesFactory(module, activityProvider, sdkProvider, eventsProvider, analyticsProvider, preferencesProvider, stringsProvider);
    }

    /**
     * The module returns Object. The result goes through Preconditions3.checkNotNull and is then
     * cast, so a module that returns another type fails here with ClassCastException.
     */
    public static DependencyContainer provideInstance(EntitySelectionFactory module, ComponentActivity activity, AppComponent3 sdk, Dependency2 events, Cache2 analytics, SharedPreferences preferences, ResourceStrings strings) {
        Object factory = module.createEntitySelectionViewModel(activity, sdk, events, analytics, preferences, strings);
        return (DependencyContainer) Preconditions3.checkNotNull(factory);
    }

    @Override
    public DependencyContainer get() {
        EntitySelectionFactory module = this.module;
        // Providers are read in parameter order, and each value is cast to the type
        // provideInstance expects. A provider bound to a different type throws ClassCastException
        // at its own line, before the module is called.
        ComponentActivity activity = (ComponentActivity) this.activityProvider.get();
        AppComponent3 sdk = (AppComponent3) this.sdkProvider.get();
        Dependency2 events = (Dependency2) this.eventsProvider.get();
        Cache2 analytics = (Cache2) this.analyticsProvider.get();
        SharedPreferences preferences = (SharedPreferences) this.preferencesProvider.get();
        ResourceStrings strings = (ResourceStrings) this.stringsProvider.get();
        return provideInstance(module, activity, sdk, events, analytics, preferences, strings);
    }
}
