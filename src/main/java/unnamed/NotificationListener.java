package unnamed;

import android.app.Notification;

/** Hears the media playback notification posted and cancelled (see MediaNotificationManager). */
public interface NotificationListener {
    void onNotificationPosted(boolean ongoing, Notification notification, int notificationId);

    void onNotificationCancelled();
}
