/*
 * Declares one provider that turns the Application into a NotificationManagerCompat for its
 * callers.
 */
package unnamed;

import android.app.Application;
import androidx.core.app.NotificationManagerCompat;

/**
 * The module NotificationManagers calls: notificationManager.
 */
public interface NotificationComponent {
    NotificationManagerCompat notificationManager(Application application);
}
