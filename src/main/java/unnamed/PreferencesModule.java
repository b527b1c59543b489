/*
 * Declares one factory method that turns four dependencies into a PreferencesHolder.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The module ServiceProviderFactory5 calls: provide.
 */
public interface PreferencesModule {
    PreferencesHolder provide(Dependency2 dependency, Cache2 cache, SharedPreferences preferences, AppComponent3 appComponent);
}
