/*
 * Builds the app's playback, ads, tracking, audio-focus and analytics objects through factory
 * methods. The class keeps no fields, and most methods construct a new object on each call. Some
 * return types are parameter types of other methods. createSessionConfig yields the
 * PlayerCreationDependencies that createPlaybackCore and createPlayerEngine take.
 * createShieldConfig yields the PlaybackFactory3 that createPlaybackCore takes, and
 * createPlaybackCore yields the PlaybackRequestFactory that createPlayerEngine takes. Boolean
 * parameters named z switch between variants, and two methods read named feature flags.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Application;
import android.media.AudioManager;
import android.webkit.WebSettings;

import com.evtetec.dmp.AppLogger;
import com.evtetec.dmp.AuthorizationData;
import com.evtetec.dmp.AuthorizationDataTokenType;
import com.evtetec.dmp.ConvivaServiceParameters;
import com.evtetec.dmp.Partner;
import com.evtetec.dmp.PlatformParameters;
import com.evtetec.dmp.PlaybackService;
import com.evtetec.dmp.PlaybackSession;
import com.evtetec.dmp.pcs.PcsClientConfig;
import com.jalnovo.sdk.advertising.AdvertisingIdProvider;
import com.jalnovo.sdk.internal.media.adengine.DefaultAdvertisingIdProvider;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.OkHttpClient;

public final class AppDependenciesModule {

    /**
     * Looks up the entry for one fixed TrackingProvider key and casts it to Map. Map.get yields
     * null when the key is missing, and an entry that is not a Map throws ClassCastException.
     * createSourceFactory hands this lookup to TrackingChildComponent as a lambda.
     */
    public static Map getMParticleValue(Map map) {
        return (Map) map.get(TrackingProvider.MPARTICLE);
    }

    public final NonceProvider createDeviceInfo(Application application) {
        // Both boolean options are fixed to false for this provider.
        return new NonceProvider(application, false, false);
    }

    public final ConfigurationManager createDefaultStore() {
        // Callers receive the store wrapped in ConfigurationMapProvider, not the bare
        // ConfigurationStore.
        return new ConfigurationMapProvider(new ConfigurationStore(null, 1, null));
    }

    public final ManifestFetcher createRegistry() {

        ManifestFetcher manifestFetcher = new ManifestFetcher();
        // Only the default manifest entry is registered, and it resolves to DefaultManifestLoader.
        manifestFetcher.register(ManifestKeys.defaultEntry.key, new DefaultManifestLoader());

        return manifestFetcher;
    }

    public final PlayerStateHolder createAppVersion(
            Application application
    ) {
        // The holder is created with a fixed app-side version string, and the playback library's
        // own version is registered on it afterwards.
        PlayerStateHolder dmpPlayer =
                new PlayerStateHolder(
                        application,
                        "1.4.0");

        String version = PlaybackService.Companion.version();
        // With a library version v, this registers the label "DMP - " followed by v, together with
        // v itself.
        dmpPlayer.registerVersion(
                "DMP - " + version,
                version);


        return dmpPlayer;
    }

    public final Analytics createStorage(Application application) {

        return new Analytics(application);
    }


    public final PlaybackRequestFactory createPlaybackCore(
            Application application,
            PlaybackFactory3 PlaybackFactory3,
            ClientInfo clientInfo,
            PlayerCreationDependencies PlayerCreationDependencies,
            AdsLoaderFactory adsLoaderFactory,
            ConnectivityState connectivityState,
            MediaCapabilitiesComponent mediaCapabilitiesComponent) {


        // The application is used only by CastMediaLoader. That loader draws its managers and
        // trackers from six getters of the same PlayerCreationDependencies object. From the last
        // two arguments only the client id and the capabilities session are taken.
        return new PlaybackRequestFactory(
                PlaybackFactory3,
                PlayerCreationDependencies,
                adsLoaderFactory,
                connectivityState,
                new CastMediaLoader(
                        application,
                        PlayerCreationDependencies.getDataSourceManager(),
                        PlayerCreationDependencies.getAuthenticationManager(),
                        PlayerCreationDependencies.getSessionManager(),
                        PlayerCreationDependencies.getCreationAnalyticsTracker(),
                        PlayerCreationDependencies.getPluginHelpers(),
                        PlayerCreationDependencies.getConfigurationManager()),
                clientInfo.getId(),
                mediaCapabilitiesComponent.getSession());
    }

    public final PlayerTracksData createLifecycleObserver(Application application) {

        return new PlayerTracksData(application, null, 2, null);
    }

    public final AdvertisingIdProvider createAdvertisingIdProvider(Application application) {
        // Returns the library's default advertising id provider, bound to the application.
        return new DefaultAdvertisingIdProvider(application);
    }


    public final AdsLoaderFactory createPlayerFactory(
            Application application,
            AdvertisingIdProvider2 AdvertisingIdProvider2,
            AppComponent3 appComponent3,
            NonceProvider NonceProvider) {
        // DmpPlayerFactory stores these four values and uses all of them for every ads loader it
        // creates.
        return new DmpPlayerFactory(
                application,
                AdvertisingIdProvider2,
                appComponent3,
                NonceProvider);
    }


    public final ChildComponent createSourceFactory(
            TrackingRegistry trackingRegistry,
            Set set,
            Dependency2 Dependency2,
            PlayerStateHolder PlayerStateHolder) {


        // The registry is forked with the given set and is also passed whole, so the child
        // component receives both the fork and its parent.
        return new TrackingChildComponent(
                map -> getMParticleValue((Map) map),
                trackingRegistry.fork(set),
                set,
                Dependency2.getSessionContext(),
                PlayerStateHolder, trackingRegistry);
    }

    public final TrackingRegistry createTrackingRegistry(Set set, PlayerStateHolder playerStateHolder) {
        return new TrackingRegistry(set, playerStateHolder);
    }

    public final AudioFocusManager2 createAudioFocus(AudioManager audioManager) {
        return new AudioFocusManager2(audioManager, 3);
    }


    public final AudioManager getAudioManager(Application application) {


        // "audio" is the value of Context.AUDIO_SERVICE, so this fetches the system AudioManager.
        Object systemService = application.getSystemService("audio");
        // Dereferencing the result throws NullPointerException when the lookup returns null, so
        // null never reaches the cast or the caller.
        systemService.getClass();
        return (AudioManager) systemService;
    }

    public final MediaPlayerFactory createPlayerEngine(
            PlaybackRequestFactory PlaybackRequestFactory,
            StreamSelector StreamSelector,
            PlayerCreationDependencies PlayerCreationDependencies,
            AdsLoaderFactory adsLoaderFactory,
            ClientInfo clientInfo) {
        // The engine factory is a PodcastAwareSource that gets the request factory, stream
        // selector, dependencies and ads loader factory, plus only the id from clientInfo.
        return new PodcastAwareSource(
                PlaybackRequestFactory,
                StreamSelector,
                PlayerCreationDependencies,
                adsLoaderFactory,
                clientInfo.getId());
    }


    public final AuthenticationManager createEventRegistry() {

        AuthenticationManager eventRegistry = new AuthenticationManager();
        // Only the default authentication key is registered, and it maps to StaticPayloadFetcher.
        eventRegistry.register(AuthenticationKeys.defaultKey, new StaticPayloadFetcher());
        return eventRegistry;
    }

    public final CacheStore2 createEventPublisher(
            MediaItemConverter MediaItemConverter) {

        CacheStore2 eventPublisher = new CacheStore2();


        eventPublisher.registerLoader(
                ((MediaItemLoaders.Keys) null).converterKey,
                MediaItemConverter);
        return eventPublisher;
    }

    public final CreationAnalyticsTracker createAnalyticsTracker(TrackingEventSink trackingEventSink, Dependency2 dependency2) {
        // The tracker takes its session context from dependency2, the same getter
        // createSourceFactory uses.
        return new SessionAnalyticsTracker(trackingEventSink, dependency2.getSessionContext());
    }

    public final Set createIdSet(MediaSessionTracker mediaSessionTracker) {
        // Wraps the single tracker in a one-element set.
        return Sets.setOf(mediaSessionTracker);
    }


    public final AuthorizationData createEmptyAuthorization() {
        // Builds an authorization without a token: the type is None and every other shown argument
        // is null.
        return new AuthorizationData(null, AuthorizationDataTokenType.None, null, null, null, null, null, null, 248, null);
    }

    public final StreamSelector createDsoClient(Application application, OkHttpClient okHttpClient) {
        // Stream selection goes over HTTP through the OkHttpClient passed in.
        return new HttpStreamSelector(application, okHttpClient);
    }

    public final boolean isPlayerDebugOverlayEnabled(AppComponent3 appComponent3) {
        // The result depends only on the entry stored under this literal key in the app
        // component's feature flag map; the method below does the same for a second key.
        return FeatureFlag.isEnabled(FeatureFlag.of(appComponent3.getFeatureFlags().get("playerDebugOverlay")));
    }

    public final boolean isDmpExoImplementationEnabled(AppComponent3 appComponent3) {
        return FeatureFlag.isEnabled(FeatureFlag.of(appComponent3.getFeatureFlags().get("useDmpExoImplementation")));
    }

    public final MediaItemConverter createNetworkFactory(MediaDataSource MediaDataSource) {
        return new MediaItemConverter(MediaDataSource);
    }



    public final PlaybackFactory3 createShieldConfig(
            Application application,
            PlaybackService PlaybackService2,
            AuthorizationData AuthorizationData,
            ResourceStrings resourceStrings,
            ConvivaConfig convivaConfig,
            boolean z) {


        // Combines the shield key string resource with the platform's default WebView user agent.
        // requireNonNull throws NullPointerException rather than pass a null agent on.
        return new PlaybackFactory3(
                PlaybackService2,
                AuthorizationData,
                resourceStrings.getString(
                        StringResourceIds9.shield_key),
                Objects.requireNonNull(
                        WebSettings.getDefaultUserAgent(application)),
                convivaConfig,
                z,
                null,
                64,
                null);


    }

    public final PlaybackService createPlaybackService(
            MediaCapabilitiesComponent mediaCapabilitiesComponent,
            Application application,
            AdvertisingIdProvider AdvertisingIdProvider,
            PlaybackService.Parameters playbackParameters,
            CreationAnalyticsTracker CreationAnalyticsTracker,
            boolean z) {

        // When z is true, ExtendedPlaybackService is built and gets the analytics tracker only if
        // it implements AppLogger, and null otherwise. When z is false, DefaultPlaybackService is
        // built and the tracker goes unused. The two constructors take session and application in
        // opposite order.
        return z ?
                new ExtendedPlaybackService(
                        application,
                        mediaCapabilitiesComponent.getSession(),
                        playbackParameters,
                        mediaCapabilitiesComponent.getMediaCapabilities(),
                        AdvertisingIdProvider,
                        CreationAnalyticsTracker instanceof AppLogger ? (AppLogger) CreationAnalyticsTracker : null
                ) :
                new DefaultPlaybackService(
                        mediaCapabilitiesComponent.getSession(),
                        application,
                        mediaCapabilitiesComponent.getMediaCapabilities(),
                        AdvertisingIdProvider,
                        playbackParameters);
    }

    public final ConvivaServiceParameters createConvivaParameters(Application application,
                                                                  AppComponent3 appComponent3) {

        // blockingGet blocks the calling thread until the region Single emits. The flag passed on
        // is true only when the current region's value equals Region2.PROD's value.
        return ConvivaParametersFactory.create(
                application,
                PlaybackSession.Platform.ANDROID,
                ObjectEquality.areEqual(
                        ((Region2) appComponent3.getRegionStore().getRegion().blockingGet())
                                .getValue(),
                        Region2.PROD.getValue()));
    }

    public final ConvivaConfig createConvivaConfig(
            ResourceStrings resourceStrings,
            AppComponent3 appComponent3,
            PlayerStateHolder playerStateHolder,
            Dependency2 dependency2,
            MediaCapabilitiesComponent mediaCapabilitiesComponent,
            DeviceInfo4 deviceInfo,
            ConvivaMetadata.Provider metadataProvider) {
        // Three names come from string resources, and the user state and session id are read once,
        // when the config is built.
        return new ConvivaConfig(
                resourceStrings.getString(StringResourceIds9.app_config_version_name),
                resourceStrings.getString(StringResourceIds9.app_config_dmp_conviva_brand_name),
                resourceStrings.getString(StringResourceIds9.app_config_conviva_brand_name),
                appComponent3.getUserState().state(),
                resourceStrings.getString(StringResourceIds9.app_config_conviva_affiliate_name),
                PlaybackSession.Platform.ANDROID,
                playerStateHolder,
                dependency2.getSession().getId(),
                mediaCapabilitiesComponent.getSession().getEnvironment(),
                deviceInfo.getDeviceType(),
                metadataProvider);
    }


    public final PlaybackService.Parameters createPlaybackParameters(ConvivaServiceParameters convivaServiceParameters, boolean z) {


        // The partner and PCS settings are fixed here, with the PCS environment set to PROD. The
        // playback scenario is resolved from a fixed false and z, and the caller's service
        // parameters are passed through.
        return new PlaybackService.Parameters(
                Partner.ESPN,
                new PlatformParameters(
                        new PcsClientConfig(
                                PcsClientConfig.PartnerDefaults.ABC_MOBILE,
                                PcsClientConfig.Environment.PROD)),
                null,
                PlaybackScenario.Companion.resolve(
                        false,
                        z),
                convivaServiceParameters,
                false,
                null,
                null,
                null,
                null,
                964,
                null);


    }

    public final MediaSessionTracker createSessionTracker(DeviceInfo4 deviceInfo, Analytics analytics, Single single) {


        // The constructor's argument order differs from this method's: analytics first, then
        // device info, then the Single.
        return new MediaSessionTracker(analytics, deviceInfo, single);
    }

    public final PlayerCreationDependencies createSessionConfig(
            CacheStore2 CacheStore2,
            AuthenticationManager AuthenticationManager,
            ManifestFetcher ManifestFetcher,
            ConfigurationManager ConfigurationManager,
            List list, CreationAnalyticsTracker CreationAnalyticsTracker,
            PlayerTracksData PlayerTracksData,
            AudioFocusManager2 AudioFocusManager2) {


        // The constructor takes the audio focus manager before list, which differs from this
        // method's parameter order.
        return new PlayerCreationDependencies(
                CacheStore2,
                AuthenticationManager,
                ManifestFetcher,
                ConfigurationManager,
                AudioFocusManager2,
                list,
                CreationAnalyticsTracker,
                PlayerTracksData,
                null,
                null,
                null,
                1792,
                null);
    }

    public final NonceFeatureProvider createNonceFeature(AppComponent3 appComponent3, CounterStore counterStore) {


        // The app component's nonce settings are wrapped before being paired with the counter
        // store.
        return new NonceFeatureProvider(
                new NonceSettingsProvider(appComponent3.getNonceSettings()),
                counterStore);
    }

    public final List createInterceptorList(ChildComponent ChildComponent, NonceFeatureProvider nonceFeatureProvider) {


        // The wrapped child component comes first and the nonce provider second, and listOf keeps
        // that order.
        return CollectionsKt.listOf(
                new FeatureProvider[]{
                        FeatureProviders.wrap(
                                ChildComponent),
                        nonceFeatureProvider
                }
        );
    }
}
