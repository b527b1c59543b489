/*
 * Builds the usage-reporting client for the API client framework.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GoogleClientBuilder extends UsageReportingApiClient.ApiOptionsBuilder {
  @Override
  public final UsageReportingApiClient.Callback2 buildClient(
      Context context,
      Looper looper,
      ClientConfig clientSettings,
      Object options,
      ConnectedListener listener,
      ConnectionFailureListener failedListener) {
    // The options must be of the None type or the cast throws; they are then dropped, because the
    // client takes only the context, looper, settings and listeners.
    UsageReportingApiClient.Options.None apiOptions = (UsageReportingApiClient.Options.None) options;
    return new UsageReportingClient(context, looper, clientSettings, listener, failedListener);
  }
}
