package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.AndroidException;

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
                .B(updateInfo -> (Function1<Activity, Unit>) activity -> {
                    this.onPermissionGranted.invoke(activity, (UpdateInfo) updateInfo);
                    return Unit.INSTANCE;
                })
                .o(error -> this.errorLogger.send(new AdLoadError(Objects.requireNonNull((Throwable) error))))
                .H(createPermissionMaybe());
    }

    public final Maybe createPermissionMaybe() {
        return Maybe.i(emitter -> {
            // A new Client and request task are created for every subscription.
            Client requester = this.requesterFactory.create(this.context);
            PendingTask requestTask = requester.requestTask();
            requestTask.addOnCompleteListener(value -> {
                PermissionResult result = (PermissionResult) value;
                // Completes empty unless the code is 3 or shouldShowRationale holds. Otherwise it
                // starts the request once an activity is available.
                if (result.getCode() != 3 && !shouldShowRationale(result)) {
                    Emitters.completeEmpty(emitter);
                } else {
                    Emitters.withActivity(emitter, (Function1<Activity, Unit>) activity -> {
                        try {
                            // AndroidException is only logged here; the emitter gets no error from
                            // this path.
                            requester.request(result, activity, RequestOptions.of(1));
                        } catch (AndroidException e) {
                            this.errorLogger.send(new AdLoadError(e));
                        }
                        return Unit.INSTANCE;
                    });
                }
            }).addOnCanceledListener(e -> {
                // A cancellation is both logged and passed to the emitter as an error.
                this.errorLogger.send(new AdLoadError(e));
                Emitters.signalError(emitter, e);
            });
        });
    }

    public final boolean shouldShowRationale(PermissionResult permissionResult) {
        // True only for code 2 with apiLevel at least 5 and flag 1 set. Code 2 with apiLevel 4
        // gives false.
        return permissionResult.getCode() == 2 && permissionResult.getApiLevel() >= 5 && permissionResult.hasFlag(1);
    }
}
