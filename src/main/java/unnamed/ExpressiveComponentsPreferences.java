/*
 * Settings repository stored in the preference file named sharedPreferenceExpressiveComponents.
 * Its one write operation saves the "everything" flag.
 */
package unnamed;

import android.app.Application;

import io.reactivex.Completable;

public final class ExpressiveComponentsPreferences extends SettingsRepository {
    public final CachedPageSource.WeightedSelector factory;

    public final Completable setEverythingEnabled(boolean z) {
        // Hands the key and the value to the base class's saveBooleanAndNotify and returns that
        // method's Completable.
        return saveBooleanAndNotify("expressive-components-everything", z);
    }

    public ExpressiveComponentsPreferences(Application application, CachedPageSource.WeightedSelector weightedSelector) {
        super(application, "sharedPreferenceExpressiveComponents");
        this.factory = weightedSelector;
    }
}
