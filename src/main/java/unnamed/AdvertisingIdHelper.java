/*
 * Caches the device advertising id in a static field that is filled by a background thread
 * querying Google Play services. getAdvertisingId never waits: it returns whatever is cached at
 * that moment and, while nothing is cached, starts a fetch. Early callers therefore usually get
 * null, and later calls see the id once a fetch has finished. Failures during the fetch are logged
 * and never thrown to the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.evtetec.data.analytics.util.VisionUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

public final class AdvertisingIdHelper {
    /**
     * Volatile so that the value written by the fetch thread is visible to callers on other
     * threads without taking a lock.
     */
    public static volatile String advertisingId;
    public static final AdvertisingIdHelper INSTANCE = new AdvertisingIdHelper();

    public static void fetchAdvertisingId(Context context) {
        String message;
        String simpleName;

        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // The id is stored when ad tracking is not limited, or on API level 31 and above
            // whatever the flag says. Otherwise nothing is cached, and later calls keep starting
            // new fetches.
            if (!info.isLimitAdTrackingEnabled() || Build.VERSION.SDK_INT >= 31) {
                advertisingId = info.getId();
                VisionUtils.logDebug("getAdvertisingID() : the advertising id is " + advertisingId);
                return;
            }
            return;
        } catch (IOException e) {
            message = "VisionAnalytics.getAdvertisingID() : encountered ";
            simpleName = e.getClass().getSimpleName();
        } catch (GooglePlayServicesNotAvailableException e2) {
            message = "VisionAnalytics.getAdvertisingID() : encountered ";
            simpleName = GooglePlayServicesNotAvailableException.class.getSimpleName();
        } catch (Exception e3) {
            message = "VisionAnalytics.getAdvertisingID() : Error in getting GoogleId ";
            simpleName = e3.getMessage();
        }
        VisionUtils.logError(message + simpleName);
    }

    public static final synchronized String getAdvertisingId(Context context) {

        VisionUtils.logDebug("getAdvertisingID() invoked");
        try {
            int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // A non-success status (0 means success) is only logged; the fetch below is still
            // attempted.
            if (!(status == 0)) {
                VisionUtils.logError("Google Play Services Unavailable");
            }
        } catch (Exception e) {
            VisionUtils.logError(
                    "VisionAnalytics.getAdvertisingID() : encountered in isGooglePlayServicesAvailable "
                            + e.getMessage());
        }

        // While the cache is null or empty, each call starts a new thread and returns at once. The
        // value returned is therefore the same null or empty string, not the result of that fetch.
        if (advertisingId == null || advertisingId.length() == 0) {
            new Thread(() -> fetchAdvertisingId(context)).start();
            return advertisingId;
        }
        return advertisingId;
    }
}
