/*
 * Decides which home alert to show from the current permission state and two SharedPreferences
 * flags, then sets the matching flag once that alert is shown. nextAlert reads the flags and
 * markShown writes them, so the key strings in both must stay identical.
 */
package unnamed;

import android.content.SharedPreferences;

import io.reactivex.Completable;

/**
 * Picks which alert, if any, should be shown on the Home Page
 * and records that an alert has been shown.
 */
public final class HomeAlertManager {


    public HomeAlertManager(boolean z,
                            PermissionRequester permissionRequester,
                            SharedPreferences sharedPreferences) {
        // getClass is a null check on both collaborators.
        permissionRequester.getClass();
        sharedPreferences.getClass();
        this.locationEnabled =
                z;
        this.permissions =
                permissionRequester;
        this.prefs =
                sharedPreferences;
    }


    public final PermissionType nextAlert() {
        // Push is checked first and wins. For example, no notification permission with the push
        // flag unset gives PUSH even when location would also qualify.
        if (!this.permissions.hasNotificationPermission() && !this.prefs.getBoolean("homeAlertPushShown", false)) {
            return PermissionType.PUSH;
        }
        // Location is offered only when the feature flag is on, location permission is missing,
        // and its alert was never shown; every other case gives NONE.
        if (!this.locationEnabled || this.permissions.hasLocationPermission() || this.prefs.getBoolean("homeAlertLocationShown", false)) {
            return PermissionType.NONE;
        }
        return PermissionType.LOCATION;
    }

    public static void markShown(PermissionType alertType,
                                 HomeAlertManager manager) {
        switch (alertType) {
            case PUSH: {
                SharedPreferences prefs = manager.prefs;
                SharedPreferences.Editor prefSetter = prefs.edit();
                prefSetter.putBoolean("homeAlertPushShown", true);
                // apply updates the in-memory value at once, so the next nextAlert call already
                // sees the flag, while the disk write happens asynchronously.
                prefSetter.apply();
                return;
            }
            case LOCATION: {
                SharedPreferences prefs = manager.prefs;
                SharedPreferences.Editor prefSetter = prefs.edit();
                prefSetter.putBoolean("homeAlertLocationShown", true);
                prefSetter.apply();
                return;
            }
            case NONE:
                return;
            default:
                Unreachable.fail();
                return;
        }
    }

    public final Completable showAlertCompletable(PermissionType permission) {
        permission.getClass();
        // fromAction defers markShown until the Completable is subscribed, so the flag is set only
        // when the caller subscribes.
        Completable c =
                Completable.fromAction(
                        () -> markShown(permission,
                                this));
        c.getClass();
        return c;
    }

    public final boolean locationEnabled;
    public final PermissionRequester permissions;
    public final SharedPreferences prefs;
}
