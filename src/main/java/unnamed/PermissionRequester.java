/*
 * Checks and requests the coarse location and notification permissions for an activity. When the
 * caller asks for a rationale and a non-blank message exists, a dialog is shown first, and its
 * accept button leads to the system request. Titles are formatted with the app name. The $default
 * helpers fill omitted arguments from a bit mask before delegating.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
    public final AppCompatActivity activity;
    public final ActivityHelper presenter;
    public final ResourceStrings resources;
    public final AlertDialogs dialogs;

    public PermissionRequester(
            AppCompatActivity activity2,
            ActivityHelper presenter,
            ResourceStrings resources,
            AlertDialogs dialogs
    ) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(dialogs, "dialogs");
        activity = activity2;
        this.presenter = presenter;
        this.resources = resources;
        this.dialogs = dialogs;
    }

    /**
     * Bit 2 of flags resets showRationale to false, and bit 4 resets callback to null. For
     * example, flags 6 requests with no rationale and no callback.
     */
    public static void requestLocation$default(
            PermissionRequester requester,
            int requestCode,
            boolean showRationale,
            Function0 callback,
            int flags,
            Object unused
    ) {
        if ((flags & 2) != 0) {
            showRationale = false;
        }
        if ((flags & 4) != 0) {
            callback = null;
        }
        requester.requestLocation(requestCode, showRationale, callback);
    }

    /**
     * Same default handling as requestLocation$default.
     */
    public static void requestNotifications$default(
            PermissionRequester requester,
            int requestCode,
            boolean showRationale,
            Function0 callback,
            int flags,
            Object unused
    ) {
        if ((flags & 2) != 0) {
            showRationale = false;
        }
        if ((flags & 4) != 0) {
            callback = null;
        }
        requester.requestNotifications(requestCode, showRationale, callback);
    }

    public final boolean hasLocationPermission() {
        // Location means the coarse permission only.
        return hasPermission(Permission.AccessCoarseLocation.INSTANCE);
    }

    public final boolean hasPermission(Permission permission) {
        return ContextCompat.checkSelfPermission(activity, permission.getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasNotificationPermission() {
        // Below API 33 the notification permission is not a runtime permission, so it counts as
        // held.
        return Build.VERSION.SDK_INT < 33 || hasPermission(Permission.PostNotifications.INSTANCE);
    }

    public final void requestLocation(
            int requestCode,
            boolean showRationale,
            Function0 callback
    ) {
        Permission permission = Permission.AccessCoarseLocation.INSTANCE;
        String message = resources.getString(AppStrings.pd_location_message);
        String title = resources.getFormattedString(
                AppStrings.pd_location_title,
                new Object[]{resources.getString(AppStrings.app_name)}
        );
        requestPermissionOrShowRationale(
                permission,
                requestCode,
                showRationale,
                message,
                title,
                callback
        );
    }

    public final void requestPermission(Permission permission) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{permission.getPermission()},
                569
        );
    }

    public final void requestPermissionOrShowRationale(
            Permission permission,
            int requestCode,
            boolean showRationale,
            String message,
            String title,
            Function0 callback
    ) {
        // The dialog is skipped when no rationale is wanted, when the message is null or blank, or
        // when the activity is finishing; the permission is then requested at once.
        if (!showRationale || message == null || StringUtils.isBlank(message) || activity.isFinishing()) {
            requestPermission(permission);
        } else {
            showRationaleDialog(
                    message,
                    title,
                    requestCode,
                    permission,
                    callback
            );
        }
    }

    public final void requestNotifications(
            int requestCode,
            boolean showRationale,
            Function0 callback
    ) {
        // Below API 33 nothing happens, and the callback is not invoked.
        if (Build.VERSION.SDK_INT >= 33) {
            Permission permission = Permission.PostNotifications.INSTANCE;
            String message = resources.getString(AppStrings.pd_notifications_message);
            String title = resources.getFormattedString(
                    AppStrings.pd_notifications_title,
                    new Object[]{resources.getString(AppStrings.app_name)}
            );
            requestPermissionOrShowRationale(
                    permission,
                    requestCode,
                    showRationale,
                    message,
                    title,
                    callback
            );
        }
    }

    public final void showRationaleDialog(
            String message,
            String title,
            int requestCode,
            Permission permission,
            Function0 callback
    ) {
        // Accepting goes through onRationaleAccepted, which decides whether to request.
        DialogButton primary = new DialogButton(
                resources.getString(AppStrings.alert_show),
                (dialog, which) -> onRationaleAccepted(this, permission, dialog, which)
        );
        // Deny only cancels the dialog.
        DialogButton secondary = new DialogButton(
                resources.getString(AppStrings.alert_deny),
                PermissionRequester::onCancel
        );
        AlertDialogs.show$default(
                dialogs,
                message,
                title,
                false,
                requestCode,
                primary,
                secondary,
                dialog -> invokeCallback(callback, dialog),
                4,
                null
        );
    }

    public static void onRationaleAccepted(
            PermissionRequester requester,
            Permission permission,
            DialogInterface dialog,
            int which
    ) {
        // The platform's flag is false both before the permission was ever asked and after "don't
        // ask again", so a permission not held yet is requested as well (after "don't ask again"
        // the platform answers denied at once). A permission already held ends the flow through
        // presenter.finish.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requester.activity,
                permission.getPermission()
        ) || !requester.hasPermission(permission)) {
            requester.requestPermission(permission);
        } else {
            requester.presenter.finish();
            dialog.cancel();
        }
    }

    public static void onCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The dialog argument is ignored.
     */
    public static void invokeCallback(Function0 callback, DialogInterface dialog) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
