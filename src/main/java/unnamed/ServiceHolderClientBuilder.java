/*
 * API options builder that creates a ServiceHolder3 client from the context, looper, settings and
 * both listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceHolderClientBuilder
extends UsageReportingApiClient.ApiOptionsBuilder {
    @Override
    public final UsageReportingApiClient.Callback2 buildClient(Context context, Looper looper, ClientSettingsHolder settings, Object object, ApiConnection.ConnectionListener connectionListener, ApiConnection.FailureListener failureListener) {
        // The options object is only cast, so any other type throws ClassCastException; its value
        // is not passed to the client.
        UsageReportingApiClient.ClientOptions.Empty options = (UsageReportingApiClient.ClientOptions.Empty)object;
        return new ServiceHolder3(context, looper, settings, connectionListener, failureListener);
    }
}
