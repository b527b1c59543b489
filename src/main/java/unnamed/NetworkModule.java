/*
 * Provides the HTTP clients and request clients the network layer is wired from. The two build
 * methods each start from a new builder taken from the API component's service. They then add
 * header pairs, an observable parameter interceptor and an authenticator, and build a new
 * RetrofitClient. Other methods supply a bare OkHttpClient, expose an existing client's
 * OkHttpClient, add cache control to an existing client, build the standard query parameters, and
 * wrap a card event stream as an auth provider.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class NetworkModule {

    /**
     * Creates an OkHttpClient with the library's default settings.
     */
    public final OkHttpClient createOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Returns the OkHttpClient already held by the given client rather than creating another.
     */
    public final OkHttpClient toOkHttpClient(RetrofitClient serviceLocator) {
        OkHttpClient okHttpClient = serviceLocator.getOkHttpClient();
        return okHttpClient;
    }

    public final RetrofitClient buildDefaultRequest(DeviceInfo4 deviceInfo,
                                                    ApiComponent apiComponent,
                                                    AuthProvider2 noopAuthProvider,
                                                    StandardQueryParameters baseUrlProvider,
                                                    Parameters observableParameterInterceptor) {
        RetrofitClient.Builder serviceLocatorNewBuilder = apiComponent.getApiService().newBuilder();
        // The device-type header is "tablet" when DeviceInfo4 reports a tablet device, and
        // "mobile" otherwise.
        RetrofitClient.Builder serviceLocatorNewBuilderAddHeaderPair = serviceLocatorNewBuilder.addHeaderPair(PairFactory.to("device-type", deviceInfo.isTabletDevice() ? "tablet" : "mobile"));
        StandardQueryParameters standardQueryParameters = baseUrlProvider;

        // Order of additions: the platform pair from the query parameters as a second header, then
        // the observable parameter interceptor, then the auth provider registered with the value
        // 3.
        RetrofitClient serviceLocatorBuild3 = serviceLocatorNewBuilderAddHeaderPair.addHeaderPair(standardQueryParameters.getPlatform()).addObservableInterceptor(observableParameterInterceptor.parameters()).addAuthenticator(3, noopAuthProvider).build();
        return serviceLocatorBuild3;
    }

    public final RetrofitClient buildExperimentRequest(ApiComponent apiComponent,
                                                       AuthProvider2 noopAuthProvider,
                                                       StandardQueryParameters baseUrlProvider,
                                                       Parameters observableParameterInterceptor,
                                                       FeatureSource featureSource,
                                                       ExperimentsProvider experimentsProvider) {
        RetrofitClient.Builder serviceLocatorNewBuilder = apiComponent.getApiService().newBuilder();

        RetrofitClient.Builder serviceLocatorNewBuilderAddHeaderPair = serviceLocatorNewBuilder.addHeaderPair(baseUrlProvider.getPlatform());
        StandardQueryParameters standardQueryParameters = baseUrlProvider;

        // Unlike buildDefaultRequest, this client also carries the standard query parameters, may
        // carry the preview header and sends an experiments token. It has no device-type header.
        RetrofitClient.Builder serviceLocatorBuilder = ServiceLocatorBuilders.withQueryParameters(serviceLocatorNewBuilderAddHeaderPair, standardQueryParameters);

        RetrofitClient.Builder builderAddObservableInterceptor = serviceLocatorBuilder.addObservableInterceptor(observableParameterInterceptor.parameters());
        RetrofitClient.Builder builderApplyPreview = applyPreview(builderAddObservableInterceptor, featureSource);
        // The experiments token goes out under the X-Experiments-Token header, through an
        // interceptor added after the authenticator.
        RetrofitClient serviceLocatorBuild3 = builderApplyPreview.addAuthenticator(3, noopAuthProvider).addInterceptor(new TokenHeaderInterceptor(experimentsProvider, "X-Experiments-Token")).build();
        return serviceLocatorBuild3;
    }

    public final RetrofitClient withParams(RetrofitClient serviceLocator, Analytics feature) {
        // Builds a new client from the given one with cache control driven by the Analytics
        // feature.
        RetrofitClient.Builder builderWithAnalytics = serviceLocator.newBuilder().addCacheControl(feature);
        RetrofitClient serviceLocatorBuild3 = builderWithAnalytics.build();
        return serviceLocatorBuild3;
    }

    public final StandardQueryParameters createDeviceInfo(ClientInfo packageInfo) {
        String stringB = packageInfo.getBrand();
        // Only brand, platform and locale are filled. Platform is always "android", locale is
        // always "en", and the two middle slots are null.
        return new StandardQueryParameters(PairFactory.to("brand", stringB), null, null, PairFactory.to("platform", "android"), PairFactory.to("locale", "en"));
    }

    public final RetrofitClient.Builder applyPreview(RetrofitClient.Builder $this$applyPreview, FeatureSource featureSource) {
        // blockingGet holds the calling thread until the preview flag is emitted. The _preview
        // header is added only when the value equals Boolean.TRUE, so false or null leaves the
        // builder unchanged.
        if (Intrinsics.areEqual(featureSource.isPreviewEnabled().blockingGet(), Boolean.TRUE)) {
            $this$applyPreview.addHeaderPair(PairFactory.to("_preview", "true"));
        }

        return $this$applyPreview;
    }

    public final AuthProvider2 createErrorHandler(CardEventStream hydraClient) {
        CardEventStream cardEventStream = hydraClient;
        return new CardEventAuthProvider(cardEventStream);
    }

    public final RetrofitClient requireClient(RetrofitClient serviceLocator) {
        return serviceLocator;
    }
}
