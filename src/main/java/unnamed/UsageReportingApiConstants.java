/*
 * Builds the client settings, default API options and the UsageReportingApiClient named
 * "UsageReporting.API" once, at class load.
 */
package unnamed;

public abstract class UsageReportingApiConstants {
    public static final UsageReportingApiClient.ClientSettingsBuilder clientSettings = new UsageReportingApiClient.ClientSettingsBuilder();
    public static final UsageReportingApiClient.ApiOptionsBuilder apiOptions = new DefaultApiOptions();
    /**
     * Static fields initialize in order, so both fields used here are already set; moving this
     * line above them would pass nulls.
     */
    public static final UsageReportingApiClient usageReportingApi = new UsageReportingApiClient("UsageReporting.API", UsageReportingApiConstants.apiOptions, UsageReportingApiConstants.clientSettings);
}
