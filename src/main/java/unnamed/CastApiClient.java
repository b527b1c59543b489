/*
 * Client for the CastApi.API service. The static block builds the shared API descriptor once, and
 * each instance binds it with no options and default settings. readValues wraps the given keys in
 * a read task whose executor is a ConnectionConsumer, with automatic resolution of missing
 * features turned off.
 */
package unnamed;

import android.content.Context;

public final class CastApiClient extends ApiClient {
    public static final UsageReportingApiClient.ClientSettingsBuilder CLIENT_KEY;
    public static final UsageReportingApiClient.ApiOptionsBuilder CLIENT_BUILDER;
    public static final UsageReportingApiClient API;

    public CastApiClient(Context ctx) {
        super(ctx, API, UsageReportingApiClient.ApiOptions.NO_OPTIONS, ApiClient.Settings.DEFAULT_SETTINGS);
    }

    public final PendingTask readValues(String[] strArr) {
        return doRead(TaskCall.builder().setExecutor(new ConnectionConsumer(this, strArr)).setFeatures(ApiFeatures.READ_VALUES).setAutoResolveMissingFeatures(false).setMethodKey(8425).build());
    }

    static {
        // The two builders are stored in fields before API is built from them, so all three
        // statics refer to the same objects.
        UsageReportingApiClient.ClientSettingsBuilder clientSettingsBuilder = new UsageReportingApiClient.ClientSettingsBuilder();
        CLIENT_KEY = clientSettingsBuilder;
        UfyClientBuilderFactory ufyClientBuilderFactory = new UfyClientBuilderFactory();
        CLIENT_BUILDER = ufyClientBuilderFactory;
        API = new UsageReportingApiClient("CastApi.API", ufyClientBuilderFactory, clientSettingsBuilder);
    }
}
