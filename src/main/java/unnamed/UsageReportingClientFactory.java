/*
 * Builds a UsageReportingApiClientImpl from the context, looper, client settings and the two
 * listeners. The options object is only cast.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class UsageReportingClientFactory extends UsageReportingApiClient.ApiOptionsBuilder {
    @Override
    public final UsageReportingApiClient.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ClientCallbacks.ConnectedListener connectedListener, ClientCallbacks.FailedListener failedListener) {
        // obj must be an Options.Builder or null, or this cast throws ClassCastException.
        UsageReportingApiClient.Options.Builder builder = (UsageReportingApiClient.Options.Builder) obj;
        return new UsageReportingApiClientImpl(context, looper, clientSettings, connectedListener, failedListener);
    }
}
