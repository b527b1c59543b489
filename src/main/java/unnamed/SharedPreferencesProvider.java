/*
 * Factory that supplies SharedPreferences from a PreferencesHolder. Each get() reads the holder
 * again and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements Factory2 {

    public final PreferencesHolder provider;

    public SharedPreferencesProvider(PreferencesHolder PreferencesHolder) {
        provider = PreferencesHolder;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(provider);
    }

    /**
     * The static create and providePreferences let callers get a provider or a single value
     * without holding an instance.
     */
    public static SharedPreferencesProvider create(PreferencesHolder PreferencesHolder) {
        return new SharedPreferencesProvider(PreferencesHolder);
    }

    public static SharedPreferences providePreferences(PreferencesHolder PreferencesHolder) {
        return Preconditions3.checkNotNull(PreferencesHolder.getPreferences());
    }
}
