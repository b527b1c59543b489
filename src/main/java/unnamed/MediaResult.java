/*
 * Holder for a media request's Status, custom JSON data and MediaError; only the status is exposed
 * through RemoteMediaResult, and the other two are public fields.
 */
package unnamed;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class MediaResult implements Metrics.RemoteMediaResult {
    public final MediaError mediaError;

    public final JSONObject customData;

    public final Status status;

    public MediaResult(Status status, JSONObject customData, MediaError mediaError) {
        this.status = status;
        this.customData = customData;
        this.mediaError = mediaError;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
