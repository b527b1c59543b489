package unnamed;

import android.app.PendingIntent;

import java.util.Map;

/** The intent the media notification opens for the media it plays. */
public interface ContentIntentProvider {
    PendingIntent getContentIntent(String mediaId, String mediaType, Map<String, ?> params, int requestCode);
}
