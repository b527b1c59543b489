/*
 * Defines the public SignIn.API and the internal SignIn.INTERNAL_API client descriptors, plus the
 * profile and email scopes. Each client pairs its own options builder with its own client settings
 * builder. The builders must stay declared above the clients: static fields initialise top to
 * bottom, so a client placed earlier would receive null builders.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInConstants {
    public static final UsageReportingApiClient.ClientSettingsBuilder clientKey = new UsageReportingApiClient.ClientSettingsBuilder();

    public static final UsageReportingApiClient.ClientSettingsBuilder internalClientKey = new UsageReportingApiClient.ClientSettingsBuilder();
    public static final UsageReportingApiClient.ApiOptionsBuilder apiCallbacks = new ProfileApiOptionsBuilder();

    public static final UsageReportingApiClient.ApiOptionsBuilder internalCallbacks = new InternalApiOptionsBuilder();

    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final UsageReportingApiClient signInApi = new UsageReportingApiClient("SignIn.API", apiCallbacks, clientKey);

    public static final UsageReportingApiClient signInInternalApi = new UsageReportingApiClient("SignIn.INTERNAL_API", internalCallbacks, internalClientKey);
}
