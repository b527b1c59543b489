/*
 * Builds the splash screen's start state from the launching intent. getDataUri reads the intent's
 * data URI, and the create methods turn it into an animation state and a first navigation step. A
 * null or blank URI means a plain splash and idle navigation, and any other value means a spinner
 * and a deep link.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import kotlin.Unit;

public final class SplashActivityHelper extends ModuleComponent implements ViewModelObserver {
    public static final int LAYOUT_FLAGS = ModuleComponent.baseFlags;

    /**
     * Callback that does nothing with its activity beyond the null check.
     */
    public static Unit ignoreActivity(Activity activity) {
        activity.getClass();
        return Unit.INSTANCE;
    }

    public final String getDataUri(Activity activity) {
        activity.getClass();
        Uri data = activity.getIntent().getData();
        return data != null ? data.toString() : null;
    }

    public final Courier wrapWithLoading(Courier courier) {
        courier.getClass();
        return new RetryableFlow(courier, Unit.INSTANCE);
    }

    public final BootstrapViewState createSpinnerState(String dataUri) {
        // For example, null or "  " yields Finished with Splash, while a non-blank URI yields
        // Started with IndeterminateSpinner.
        boolean isEmpty = (dataUri == null || StringUtils.isBlank(dataUri));
        BootstrapViewState.AnimationStatus status = isEmpty ?
                (BootstrapViewState.AnimationStatus.Finished.INSTANCE) :
                (BootstrapViewState.AnimationStatus.Started.INSTANCE);
        BootstrapViewState.AnimationType type = isEmpty ?
                (BootstrapViewState.AnimationType.Splash) :
                (BootstrapViewState.AnimationType.IndeterminateSpinner);

        BootstrapViewState.AnimationState animationState =
                new BootstrapViewState.AnimationState(status, type);

        // The bootstrap part starts as not started, with a callback that ignores the activity.
        BootstrapViewState.BootstrapState bootstrapState =
                new BootstrapViewState.BootstrapState(
                        new BootstrapViewState.AnimationStatus.NotStarted(""),
                        activity -> ignoreActivity(activity)
                );

        BootstrapViewState.BootstrapVariant.ProcessStatus variant =
                new BootstrapViewState.BootstrapVariant.ProcessStatus(bootstrapState, animationState);

        return new BootstrapViewState(variant);
    }

    public final InitStep createUriState(String dataUri) {
        // Uses the same blank test as createSpinnerState, so the animation and the navigation
        // agree on whether a deep link exists.
        return (dataUri == null || StringUtils.isBlank(dataUri)) ?
                new InitStep.Initialize(NavigationEvent4.Idle.INSTANCE) :
                new InitStep.Initialize(new NavigationEvent4.DeepLink(Uri.parse(dataUri)));
    }

    /**
     * Only activityFinisher is kept; the activity is just checked for null.
     */
    public final EventListener4 createHandler(Activity activity, ActivityHelper activityFinisher) {
        activity.getClass();
        activityFinisher.getClass();
        return new TriggerListener(activityFinisher);
    }
}
