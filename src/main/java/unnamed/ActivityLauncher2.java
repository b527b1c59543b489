/*
 * Builds an ActivityPermissionRequester from an activity's application context, an error sink, a
 * feature toggle and an adapter, and gives it a callback that launches the update intent.
 */
package unnamed;

import android.app.Activity;

import java.util.Objects;

import kotlin.Unit;

public final class ActivityLauncher2 {

    /**
     * Starts the activity for the intent built from updateInfo and returns Unit so it can serve as
     * the result of a Kotlin function type.
     */
    public static Unit launchIntent(
        Activity activity,
        UpdateInfo updateInfo
    ) {

        activity.startActivity(UpdateIntents.createIntent(activity, updateInfo));

        return Unit.INSTANCE;
    }

    public final ActivityComponent createController(Activity activity,
                                                    Dependency2 associationComponent,
                                                    FeedDependencies coordinator,
                                                    ClientFactory adapter) {

        return new ActivityPermissionRequester(
                Objects.requireNonNull(activity.getApplicationContext()),
                associationComponent.getErrorSink(),
                coordinator.getFeatureToggle(),
                adapter,
                (activityArg, updateInfoArg) -> launchIntent(activityArg, updateInfoArg));
    }
}
