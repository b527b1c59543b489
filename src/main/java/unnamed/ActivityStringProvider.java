/*
 * A factory for a String derived from an activity. get takes the current Activity from
 * activityProvider and passes it, with the helper, to provideActivityName, which returns the
 * helper's getDataUri result.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Provider;

public final class ActivityStringProvider implements Factory2 {

    public final SplashActivityHelper splashActivityHelper;
    public final Provider activityProvider;

    public ActivityStringProvider(SplashActivityHelper module, Provider activityProvider) {
        splashActivityHelper = module;
        this.activityProvider = activityProvider;
    }

    public static ActivityStringProvider create(SplashActivityHelper module, Provider activityProvider) {
        return new ActivityStringProvider(module, activityProvider);
    }

    public static String provideActivityName(SplashActivityHelper module, Activity activity) {
        return module.getDataUri(activity);
    }

    @Override
    public String get() {
        // The cast expects activityProvider to yield an Activity; any other type fails here with a
        // ClassCastException.
        return provideActivityName(splashActivityHelper, (Activity) activityProvider.get());
    }
}
