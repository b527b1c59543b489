package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import io.reactivex.Maybe;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs onPermissionGranted with an activity for each update. Errors are logged as AdLoadError, and
 * a request flow is built through createPermissionMaybe.
 */
public final class ActivityPermissionRequester implements ActivityComponent {
    public final Context context;
    public final Courier errorLogger;
    public final PermissionsSource permissionsSource;
    public final ClientFactory requesterFactory;
    public final Function2<Activity, UpdateInfo, Unit> onPermissionGranted;

    public ActivityPermissionRequester(Context context, Courier errorLogger, PermissionsSource permissionsSource,
                                       ClientFactory requesterFactory, Function2<Activity, UpdateInfo, Unit> onPermissionGranted) {
        this.context = context;
        this.errorLogger = errorLogger;
        this.permissionsSource = permissionsSource;
        this.requesterFactory = requesterFactory;
        this.onPermissionGranted = onPermissionGranted;
    }

    @Override
    public Maybe handle() {
        return this.permissionsSource.observeUpdate()
                .map(updateInfo -> (Function1<Activity, Unit>) activity -> {
                    this.onPermissionGranted.invoke(activity, updateInfo);
                    return Unit.INSTANCE;
                })
                .doOnError(error -> this.errorLogger.send(new AdLoadError(Objects.requireNonNull(error))))
                .switchIfEmpty(createPermissionMaybe());
    }

    public final Maybe createPermissionMaybe() {
        return Maybe.create(emitter -> {
            // A new update manager and info task are created for every subscription.
            AppUpdateManager requester = this.requesterFactory.create(this.context);
            Task<AppUpdateInfo> requestTask = requester.getAppUpdateInfo();
            requestTask.addOnSuccessListener(result -> {
                // Completes empty unless the availability is 3 (an update in progress) or
                // shouldShowRationale holds. Otherwise it starts the update once an activity is available.
                if (result.updateAvailability() != 3 && !shouldShowRationale(result)) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess((Function1<Activity, Unit>) activity -> {
                        requester.startUpdateFlow(result, activity, AppUpdateOptions.defaultOptions(1));
                        return Unit.INSTANCE;
                    });
                }
            }).addOnFailureListener(e -> {
                // A failure is both logged and passed to the emitter as an error.
                this.errorLogger.send(new AdLoadError(e));
                emitter.onError(e);
            });
        });
    }

    public final boolean shouldShowRationale(AppUpdateInfo permissionResult) {
        // True only for availability 2 with at least 5 days of staleness and the immediate flow
        // (type 1) allowed. Availability 2 with 4 days gives false.
        Integer staleness = permissionResult.clientVersionStalenessDays();
        return permissionResult.updateAvailability() == 2 && staleness != null && staleness >= 5 && permissionResult.isUpdateTypeAllowed(1);
    }
}
