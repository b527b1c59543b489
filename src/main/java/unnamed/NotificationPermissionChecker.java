/*
 * Reports whether the app may post notifications and whether the user has them switched on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class NotificationPermissionChecker {
    public final Context context;

    public NotificationPermissionChecker(Context context) {
        context.getClass();
        this.context = context;
    }

    public final boolean canPostNotifications() {
        // Below API 33 there is no runtime POST_NOTIFICATIONS permission, so this returns true.
        // Otherwise 0 is PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context,
                "android.permission.POST_NOTIFICATIONS") == 0;
    }

    public final boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
