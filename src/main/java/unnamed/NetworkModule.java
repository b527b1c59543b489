package unnamed;

import okhttp3.OkHttpClient;

public final class NetworkModule {

    public final OkHttpClient createOkHttpClient() {
        return new OkHttpClient();
    }

    public final OkHttpClient toOkHttpClient(ServiceLocator serviceLocator) {
        OkHttpClient okHttpClient = serviceLocator.getOkHttpClient();
        return okHttpClient;
    }

    public final ServiceLocator buildDefaultRequest(DeviceInfo4 deviceInfo,
                                                    ApiComponent apiComponent,
                                                    AuthProvider2 noopAuthProvider,
                                                    StandardQueryParameters baseUrlProvider,
                                                    Parameters observableParameterInterceptor) {
        ServiceLocator.Builder serviceLocatorNewBuilder = apiComponent.getApiService().newBuilder2();
        ServiceLocator.Builder serviceLocatorNewBuilderAddHeaderPair = serviceLocatorNewBuilder.addHeaderPair(PairFactory.to("device-type", deviceInfo.isTabletDevice() ? "tablet" : "mobile"));
        StandardQueryParameters standardQueryParameters = baseUrlProvider;

        ServiceLocator serviceLocatorBuild3 = serviceLocatorNewBuilderAddHeaderPair.addHeaderPair(standardQueryParameters.getPlatform()).addObservableInterceptor(observableParameterInterceptor.parameters()).addAuthenticator(3, (AuthProvider2) noopAuthProvider).build3();
        return serviceLocatorBuild3;
    }

    public final ServiceLocator buildExperimentRequest(ApiComponent apiComponent,
                                                       AuthProvider2 noopAuthProvider,
                                                       StandardQueryParameters baseUrlProvider,
                                                       Parameters observableParameterInterceptor,
                                                       FeatureSource featureSource,
                                                       ExperimentsProvider experimentsProvider) {
        ServiceLocator.Builder serviceLocatorNewBuilder = apiComponent.getApiService().newBuilder2();

        ServiceLocator.Builder serviceLocatorNewBuilderAddHeaderPair = serviceLocatorNewBuilder.addHeaderPair(baseUrlProvider.getPlatform());
        StandardQueryParameters standardQueryParameters = baseUrlProvider;

        ServiceLocator.Builder serviceLocatorBuilder = ServiceLocatorBuilders.withQueryParameters(serviceLocatorNewBuilderAddHeaderPair, standardQueryParameters);

        ServiceLocator.Builder builderAddObservableInterceptor = serviceLocatorBuilder.addObservableInterceptor(observableParameterInterceptor.parameters());
        ServiceLocator.Builder builderApplyPreview = applyPreview(builderAddObservableInterceptor, featureSource);
        ServiceLocator serviceLocatorBuild3 = builderApplyPreview.addAuthenticator(3, (AuthProvider2) noopAuthProvider).addInterceptor(new TokenHeaderInterceptor(experimentsProvider, "X-Experiments-Token")).build3();
        return serviceLocatorBuild3;
    }

    public final ServiceLocator withParams(ServiceLocator serviceLocator, Analytics feature) {
        // static method reached through a typed null receiver
        ServiceLocator.Builder builderWithAnalytics = ((ServiceLocator.Builder) null).withAnalytics(serviceLocator.newBuilder2(), feature, null, 2, null);
        ServiceLocator serviceLocatorBuild3 = builderWithAnalytics.build3();
        return serviceLocatorBuild3;
    }

    public final StandardQueryParameters createDeviceInfo(ClientInfo packageInfo) {
        String stringB = packageInfo.getBrand();
        return new StandardQueryParameters(PairFactory.to("brand", stringB), null, null, null, null, 30, null);
    }

    public final ServiceLocator.Builder applyPreview(ServiceLocator.Builder $this$applyPreview, FeatureSource featureSource) {
        if (Intrinsics.areEqual(featureSource.isPreviewEnabled().blockingGet(), Boolean.TRUE)) {
            $this$applyPreview.addHeaderPair(PairFactory.to("_preview", "true"));
        }

        return $this$applyPreview;
    }

    public final AuthProvider2 createErrorHandler(CardEventStream hydraClient) {
        CardEventStream cardEventStream = hydraClient;
        return new CardEventAuthProvider(cardEventStream);
    }

    public final ServiceLocator requireClient(ServiceLocator serviceLocator) {
        return serviceLocator;
    }
}
