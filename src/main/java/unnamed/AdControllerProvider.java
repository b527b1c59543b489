/*
 * Supplies a new AdController on each get call and builds it from six injected providers. The ad
 * manager, event sink and analytics handler come from each provider's get. The request builder, ad
 * unit id and label pair instead come from provide, called on the provider after it is cast to its
 * concrete source type.
 */
package unnamed;

public final class AdControllerProvider implements ValueFactory {

    public final Provider2 adManagerProvider;
    public final Provider2 adRequestBuilderProvider;
    public final Provider2 adUnitIdProvider;
    public final Provider2 labelPairProvider;
    public final Provider2 eventSinkProvider;
    public final Provider2 analyticsHandlerProvider;

    public AdControllerProvider(
            Provider2 adManagerProvider,
            Provider2 adRequestBuilderProvider,
            Provider2 adUnitIdProvider,
            Provider2 labelPairProvider,
            Provider2 eventSinkProvider,
            Provider2 analyticsHandlerProvider) {
        this.adManagerProvider = adManagerProvider;
        this.adRequestBuilderProvider = adRequestBuilderProvider;
        this.adUnitIdProvider = adUnitIdProvider;
        this.labelPairProvider = labelPairProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.analyticsHandlerProvider = analyticsHandlerProvider;
    }

    @Override
    public final Object get() {
        AdManager adManager = (AdManager) adManagerProvider.get();

        // The request-builder, ad-unit-id and label-pair providers must be AdRequestMapper,
        // AdUnitIdSource and AdLabelSource instances respectively, or these casts throw
        // ClassCastException.
        AdRequestMapper adRequestMapper = (AdRequestMapper) adRequestBuilderProvider;
        AdRequestBuilder adRequestC = adRequestMapper.provide();

        AdUnitIdSource adUnitIdSource = (AdUnitIdSource) adUnitIdProvider;
        AdUnitId adUnitId = adUnitIdSource.provide();

        AdLabelSource adLabelS = (AdLabelSource) labelPairProvider;
        LabelPair registryKey = adLabelS.provide();

        EventSink3 analytics = (EventSink3) eventSinkProvider.get();
        AnalyticsHandler timePreferences = (AnalyticsHandler) analyticsHandlerProvider.get();

        // Arguments are passed in constructor order, and a fresh controller is constructed on
        // every call rather than reused.
        return new AdController(adManager, adRequestC, adUnitId, registryKey, analytics, timePreferences);
    }

}
