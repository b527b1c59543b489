/*
 * Builds the DependencyContainer for the entity selection screen. Every input is null-checked
 * first. The container then receives a view model store owner keyed to this screen, a preference
 * flag stored under a fixed key, a header with localized title and subtitle, a navigation holder,
 * a completion listener bound to the onboarding cache and two dependencies from the onboarding
 * dependency.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;

public final class EntitySelectionFactory {
    public final DependencyContainer createEntitySelectionViewModel(ComponentActivity activity, AppComponent3 appComponent, Dependency2 onboardingDependency, Cache2 onboardingCache, SharedPreferences sharedPrefs, ResourceStrings strings) {
        // These getClass calls act as null checks, throwing NullPointerException before any object
        // is built.
        activity.getClass();
        appComponent.getClass();
        onboardingDependency.getClass();
        onboardingCache.getClass();
        sharedPrefs.getClass();
        strings.getClass();
        // A new holder is made on each call, so containers built by separate calls never share
        // one.
        NavigationHost navigationFunctionHolder = new NavigationHost();
        return new DependencyContainer(
                activity,
                ViewModelStoreBinder.ownerFor(activity, "onboarding:EntitySelection:viewModelStoreOwner"),
                activity,
                appComponent.getDataSource(),
                new PreferenceFlag(sharedPrefs, "com.evtetec.abcnews.bootstrap.AbcBootstrapOnExitNavigationFunctionFactory.onboardingInterestsSelectionComplete"),
                new SelectionDefaults(),
                new SelectionHeader(new TitleContent.Text(strings.getString(StringResourceIds9.entity_selection_title)), strings.getString(StringResourceIds9.entity_selection_subtitle)),
                navigationFunctionHolder,
                new OnboardingCompletionListener(onboardingCache),
                onboardingDependency.firstDependency(),
                onboardingDependency.secondDependency()
        );
    }
}
