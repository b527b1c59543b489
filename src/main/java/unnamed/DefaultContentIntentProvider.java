/*
 * Builds a notification's content PendingIntent by passing the media id, type, extra params and
 * request code, with the held application as context, to AudioPlayerIntents.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;

import java.util.Map;

/** Opens the fullscreen audio player on the notification's media. */
public final class DefaultContentIntentProvider implements ContentIntentProvider {
    public final Application application;

    public DefaultContentIntentProvider(Application application) {
        this.application = application;
    }

    @Override
    public PendingIntent getContentIntent(String mediaId, String mediaType, Map<String, ?> params, int requestCode) {
        return AudioPlayerIntents.createPendingIntent(application, mediaId, mediaType, params, requestCode);
    }
}
