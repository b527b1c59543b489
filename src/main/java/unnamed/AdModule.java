/*
 * Supplies the ad layer's objects: a LazyListStateProvider serves as the ResourceProvider, and
 * provideAdController builds an ad provider from the locale, that resource provider and the
 * dependency's config, then wraps it with the application and two coroutine scopes, the
 * component's background scope and the activity's lifecycle scope.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

/** Provides the ad controller and the lazy list state provider it uses. */
public final class AdModule {
    public final ResourceProvider provideLazyListStateProvider() {
        return new LazyListStateProvider();
    }

    public final MarketingConsentRepository provideAdController(Application application, AppComponent3 appComponent, AppCompatActivity activity, String locale, Dependency2 dependency, ResourceProvider adSlotProvider) {
        // Each getClass() call throws NullPointerException on a null argument before anything is
        // built.
        application.getClass();
        appComponent.getClass();
        activity.getClass();
        locale.getClass();
        dependency.getClass();
        adSlotProvider.getClass();

        TaboolaAdProvider adProvider = new TaboolaAdProvider(locale, adSlotProvider, dependency.getConfig());
        return new MarketingConsentRepository(application, adProvider, appComponent.backgroundScope(), LifecycleOwnerKt.getLifecycleScope(activity));
    }
}
