package unnamed;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

public abstract class NotificationManagers implements Factory2 {
    /**
     * Static provider; the component's result is passed to Preconditions3.checkProvided before
     * the cast.
     */
    public static NotificationManagerCompat getNotificationManager(final NotificationComponent notificationComponent,
            final Application application) {
        return Preconditions3.checkProvided(notificationComponent.notificationManager(application));
    }
}
