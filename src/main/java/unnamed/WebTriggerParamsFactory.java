/*
 * Static helper that starts a WebTriggerParams builder for the given registration URI.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public abstract class WebTriggerParamsFactory {
    public static WebTriggerParams.Builder createBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }
}
