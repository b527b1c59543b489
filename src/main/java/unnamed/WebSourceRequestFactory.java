/*
 * Starts a WebSourceRegistrationRequest builder for the Android ad-services measurement API from
 * the given web source parameters and registration Uri.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public abstract class WebSourceRequestFactory {
    public static WebSourceRegistrationRequest.Builder createBuilder(List webSourceParams, Uri registrationUri) {
        return new WebSourceRegistrationRequest.Builder(webSourceParams, registrationUri);
    }
}
