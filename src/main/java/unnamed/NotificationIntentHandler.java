package unnamed;

import android.content.Intent;

/** Takes the intent of a push broadcast (see BrazeNotificationHandler). */
public interface NotificationIntentHandler {
    void handleIntent(Intent intent);
}
