package unnamed

import androidx.compose.runtime.Composable
import android.app.Application
import android.media.AudioManager
import com.evtetec.abcnews.media.service.cfa.PlaybackApi
import com.evtetec.api.unison.AudioApi
import android.content.Context
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.article.persistence.ArticleDownloadDao
import com.evtetec.persistence.article.db.ArticleDownloadDatabase
import com.evtetec.persistence.article.db.ArticleDownloadEntity
import com.evtetec.persistence.article.work.ArticleDownloadWorker
import com.evtetec.persistence.core.work.DownloadSemaphore
import android.content.BroadcastReceiver
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.provider.Settings
import android.preference.PreferenceManager
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.configuration.endpoint.ConfigurationEndpointRepository
import com.evtetec.abcnews.home.weather.location.WeatherLocationNativeActivity
import com.evtetec.abcnews.home.weather.location.injection.WeatherLocationNativeInjector
import com.evtetec.api.unison.ImageGalleryApi
import com.evtetec.gallery.ImageGalleryActivity
import com.evtetec.search.libsearch.search.LegacySearchActivity
import com.evtetec.search.libsearch.entity.EntityActivity
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.FollowRecommendedComponentsApi
import com.evtetec.entityselection.EntitySelectionActivity
import com.evtetec.abcnews.search.api.LegacySearchApi
import com.evtetec.abcnews.home.weather.location.injection.WeatherLocationNativeViewModelModule
import com.evtetec.abcnews.home.weather.location.injection.WeatherLocationNativeViewModule
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.abcnews.home.weather.repository.FetchWeatherRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationLookupRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.abcnews.radar.RadarWebViewActivity
import com.evtetec.activity.home.HomeActivity
import com.evtetec.abcnews.unison.api.AbcWeatherForecastApi
import com.evtetec.abcnews.unison.api.AbcWhoAmIApi
import com.evtetec.abcnews.unison.api.AbcWhoAmIConfigurationEndpointRepository
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.api.unison.ExtendedPlayerApi
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.entity.layout.EntityLayoutAdapters
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.raw.RawAdapters
import com.evtetec.fastcast.messages.OperationAdapter
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsApi
import com.evtetec.cuento.compose.theme.ExtendedTheme
import com.evtetec.libupdate.UpdateActivity
import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity
import com.evtetec.libmarketingprivacy.OneTrustConsentManager
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdConsentToken
import com.evtetec.identity.oneid.OneIdProfile
import com.evtetec.abcnews.manageinterests.ManageInterestsActivity
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
import com.evtetec.media.player.mediasession.MediaPlaybackService
import com.evtetec.telx.braze.BrazeNotificationReceiver
import androidx.core.app.NotificationManagerCompat
import com.solrotix.webview.WebViewActivity
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity
import com.evtetec.settings.SettingsHostActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.evtetec.configuration.feature.catalog.data.FeatureConfigurationApi
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import coil3.ImageLoader
import com.bumptech.glide.Glide
import com.evtetec.experiments.api.model.Experiments
import com.jakewharton.rxrelay2.PublishRelay
import com.jalnovo.sdk.configuration.ServiceEnvironmentName
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app-level component, written by hand (no annotation processor runs over the tree): it
 * holds the application-scoped objects and the injectors of the app's screens, which it builds
 * from the screens' modules and generated factories. One instance per process, made by the
 * application in initializeDependencies.
 */
class AppComponent3(val application: Application) : Dependency2, AppPerformanceDependency, FeedDependencies {

    /**
     * The members injector of each screen, by the screen's class. AndroidInjection.inject looks the
     * calling activity up here through [androidInjector].
     */
    private val activityInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        SoftwareLicenseActivity::class.java to Provider { softwareLicenseInjector },
        UpdateActivity::class.java to Provider { updateInjector },
        BootstrapActivity::class.java to Provider { bootstrapInjector },
        HomeActivity::class.java to Provider { homeInjector },
        RadarWebViewActivity::class.java to Provider { radarInjector },
        WebViewActivity::class.java to Provider { webViewActivityInjector },
        WebViewFragment::class.java to Provider { webViewFragmentInjector },
        WeatherLocationNativeActivity::class.java to Provider { weatherLocationInjector },
        BrazeNotificationReceiver::class.java to Provider { brazeReceiverInjector },
        FullscreenAudioPlayerActivity::class.java to Provider { audioPlayerInjector },
        MediaPlaybackService::class.java to Provider { mediaPlaybackInjector },
        TopicLayoutActivity::class.java to Provider { topicInjector },
        ManageInterestsActivity::class.java to Provider { interestsInjector },
        MarketingPrivacyActivity::class.java to Provider { privacyInjector },
        ImageGalleryActivity::class.java to Provider { galleryInjector },
        LegacySearchActivity::class.java to Provider { searchInjector },
        EntityActivity::class.java to Provider { entityInjector },
        EntitySelectionActivity::class.java to Provider { entitySelectionInjector },
        SettingsHostActivity::class.java to Provider { settingsHostInjector },
        SettingsScreen::class.java to Provider { settingsScreenInjector },
        ExtendedPlayerActivity::class.java to Provider { extendedPlayerInjector },
    )

    /** Whether the device has internet: the media error reporter reads it at each event (PluginModule's `eventConfig`). */
    val eventConfig: ConnectivityMonitor = ConnectivityMonitor(application)

    /**
     * The app's telemetry bus (it logs each event): the handler sets of PluginModule that are in the
     * build take the events to their receivers. The Datadog logger is registered; the analytics
     * receiver (MParticleAnalyticsAdapter) is not in the build.
     */
    val eventBus: EventBus4 = EventBus4().apply {
        listOf(
            MediaEventTracker.createEventSubscribers(eventConfig),
            LaunchInteractions.createListeners(),
            OffsiteLinks.createHandlers(ResourceStrings(application)),
            ContentViewTracker.createHandlers(),
            AnalyticsEventHandlers.allHandlers(),
            ModuleTrackingKt.getEventHandlers(),
            AgeVerificationAnalytics.ageVerificationTriggers(),
            listOf(AgeGatingReporter.createAgeGateReporter()),
        ).forEach { subscribers.registerAll(it) }
    }

    /** The app's build as the content API's query parameters name it (AppModule.provideAppConfig's config resources). */
    val clientInfo: ClientInfo by lazy {
        val strings = ResourceStrings(application)
        ClientInfo(DeviceInput(application).getInteger(IntegerIds.app_config_version_code), strings.getString(StringResourceIds9.app_config_version_name),
            strings.getString(StringResourceIds9.app_config_brand_name), strings.getString(StringResourceIds9.app_config_platform), strings.getString(StringResourceIds9.app_name))
    }

    /** The environment the user chose: no class of the build keeps a choice, so production. */
    val userState: UserState = object : UserState {
        override val regionSingle: Single<Region2> = Single.just(Region2.PROD)
    }

    /**
     * The app's feature configuration (FeatureConfigFactory): the development settings' overrides
     * first, then the catalogue served with the content API (`<content.base.url>feature-configuration`;
     * CatalogRepository reads the copy it last fetched and fetches it again, for the next start), then
     * the catalogue bundled for the chosen environment (assets `configuration/feature-configuration-prod.json`).
     */
    val flags: CachedPageSource.WeightedSelector = run {
        val factory = FeatureConfigFactory()
        val moshi = Moshi.Builder().apply {
            AdapterFactoryProvider().plusDefaults(emptySet<JsonAdapter.Factory>()).forEach { add(it as JsonAdapter.Factory) }
        }.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
        val catalogues = object : ApiComponent {
            override fun getMoshi(): Moshi = moshi
            override fun getApiService(): RetrofitClient = contentClient
            override fun getClient() = SchedulerProvider.io()
        }
        val bundled = factory.createConfigSource(userState, application.assets, catalogues)
        val served = CatalogRepository(application, Single.fromCallable { contentBaseUrl + "feature-configuration" },
            { _: kotlin.reflect.KClass<*> -> object : FeatureConfigurationApi {
                override fun featureConfiguration(url: String): Single<okhttp3.ResponseBody> = Single.fromCallable {
                    val response = contentHttpClient.newCall(okhttp3.Request.Builder().url(url).build()).execute()
                    if (!response.isSuccessful) response.close()
                    check(response.isSuccessful) { "feature configuration: HTTP ${response.code}" }
                    response.body!!
                }
            } }, moshi)
        factory.buildConfig(clientInfo, bundled, served, bundled, factory.createPreferences(application))
    }

    /**
     * The bus's Datadog receiver and the app's breadcrumb logger: it keeps the breadcrumbs and writes
     * to the Datadog SDK through [BreadcrumbLogger], started when [datadogSettings] holds a client token
     * (below; consent pending, signed out); without one its writes fail to [subscription].
     * Its log-level filters are the feature configuration's.
     */
    val datadogLogger: DatadogLogger = DatadogLogger(
        BreadcrumbLogger(),
        flags,
        { error: Throwable -> subscription.accept(error) },
    ).also { eventBus.receivers.register(it) }

    /**
     * The app's courier, with the application as its context and the HTTP status codes whose errors
     * are not logged (remote setting of [flags]): its events go to [eventBus].
     */
    val courier: Courier = MediaEventTracker.createHttpStatusSource(flags,
        RootCourier(EventBusHandler(eventBus), CourierContextChain(Single.just(application))))

    init {
        RenderProcessExecutors.main = courier
    }

    /** The application's startup events go to the app's courier. */
    override fun courier(): Courier = courier

    override val errorSink: Courier get() = courier

    override val subscription: Consumer<Throwable> = Consumer { errorSink.send(ErrorEvent(it)) }

    override val receiver: BroadcastReceiver by lazy { ShareChoiceReceiver(courier) }

    /** No cache the application restores is in the build; the application does not restore them. */
    override val caches: Caches
        get() = throw UnsupportedOperationException("the app's caches are not in the build")

    /** The image loader Coil's composables take by default. */
    val imageLoader: ImageLoader by lazy { ImageLoader.Builder(application).build() }

    /** The image requests' crop resolver and width buckets. */
    val processorSpec: ProcessorSpec = object : ProcessorSpec {
        private val images = DisplayUtils()
        override fun getAspectRatioResolver(): AspectRatioResolver = AspectRatioResolver()
        override fun getBucketer(): Bucketer = images.createDisplaySource()
    }

    /** The Glide loader of the feed's image views: crops and width buckets of [processorSpec], errors to the courier. */
    val imageRequestLoader: ImageRequestLoader by lazy {
        ImageRequestLoader({ Glide.with(it) }, processorSpec.getAspectRatioResolver(), processorSpec.getBucketer(), errorSink = courier)
    }

    /** The app's actions (an identity change among them). */
    val actions: PublishRelay<AppAction> = PublishRelay.create()

    /** The in-app messaging service (Braze's servers are not rebuilt): nothing to set up. */
    val messagingApi: MessagingApi = object : MessagingApi {
        override fun initialize(): Completable = Completable.complete()
    }

    /** What the start decides by, fetched again when the identity changes: the experiments. */
    val startupComponent: Single<Experiments> by lazy { experiments.fetchExperiments() }

    /** The signed-in identity's tokens, each time it changes. */
    val identityEvents: Flowable<AuthToken> by lazy { session.observeTokens().toFlowable(BackpressureStrategy.BUFFER) }

    /** No rule of the build holds an in-app message back. */
    val inAppMessagePolicy = SuppressionPolicy { false }

    /**
     * The user's session: the device's or the signed-in account's token, kept in the app's
     * preferences. The session service (which issues the tokens) and the store are stand-ins (not rebuilt).
     */
    override val session: CardEventStream by lazy {
        val sessionService = SessionServiceStandIn()
        SessionRepository(
            sessionService, sessionService, authClient, EntitlementsStandIn(), SessionKeysStandIn(),
            PreferenceStore(application, "session"), sessionConfig,
        )
    }

    /** The session's settings: the device signs in under its id; nothing is registered at start. */
    val sessionConfig: SessionConfig = object : SessionConfig {
        override val tokenFactory: Map<String, String> = emptyMap()
        override val fallbackToken: String
            get() = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        override val tokenDecoder: DtciTokenFetcher by lazy { DtciTokenDecoder(moshi) }
        override val publishEntitlementsOnClear: Boolean = false
        override fun registerOnStart(): Boolean = false
        override fun isUserLoggedIn(): Boolean = false
    }

    /**
     * The sign-in client: the identity library as ApplicationProviders builds it, for the client id
     * `identity.client.id` (system property; default the app's package) in the chosen environment.
     * Its services are a stand-in on this machine (`identity.service.host`, `SignInServerStandIn`).
     */
    val authClient: SingleProviders by lazy {
        val providers = ApplicationProviders()
        val clientId = System.getProperty("identity.client.id") ?: application.packageName
        providers.createNetworkSession(application, providers.createAppConfig(userState, clientId), NamedItem.DEFAULT)
    }

    /** The share sheet's settings: its chooser title is not among the resources, so it has none. */
    val shareApplicationData = ShareApplicationData()

    /** The app's back stack of tasks, which the layouts watch for their back navigation. */
    val backStackMonitor = TopOnBackNavigationTracker().also { application.registerActivityLifecycleCallbacks(it) }

    /** The sign-in client as the consent identities read it: its states and consent token. */
    @Suppress("UNCHECKED_CAST")
    private val consentIdentities = object : OneIdRepositoryInterface<Any?> {
        override fun login(request: Any?): Single<IdentityResult> = authClient.login(request) as Single<IdentityResult>
        override fun updateProfile(request: Any?): Single<IdentityResult> = authClient.signUp(request) as Single<IdentityResult>
        override fun idToken(): Single<String> = authClient.primarySingle()
        override fun consentToken(): Single<OneIdConsentToken> = authClient.secondarySingle() as Single<OneIdConsentToken>
        override fun logout(): Single<IdentityResult> = authClient.logout() as Single<IdentityResult>
        override fun state(): Observable<IdentityState<OneIdProfile>> = authClient.state().map { it as IdentityState<OneIdProfile> }
    }

    /**
     * The consent manager as OneTrustModule makes it (read as `id` by the consent centre's
     * DetailStateMapper): the signed-in identity's consent (signed out: the device's), its events
     * to the app's courier.
     */
    val id: OneTrustConsentManager by lazy {
        val module = OneTrustModule()
        val consentApi = object : ApiComponent {
            override fun getMoshi(): Moshi = this@AppComponent3.moshi
            override fun getApiService(): RetrofitClient =
                RetrofitClient.Builder().baseUrl(contentBaseUrl).addConverterFactory(MoshiConverterFactory.create(getMoshi())).build()
            override fun getClient() = SchedulerProvider.io()
        }
        module.createOneTrustManager(application, module.createOneTrustConfig(consentIdentities, ResourceStrings(application)), consentApi, Provider { courier })
    }

    /** The consent centre (the privacy link's screen): the consent manager and the app's courier. */
    private val privacyInjector = AndroidInjector.Factory<MarketingPrivacyActivity> { activity ->
        AndroidInjector { _ -> MarketingPrivacyMembersInjector.injectPresenter(activity, TaskResolver.resolveTask(DetailStateMapper(), this, this)) }
    }

    /** The search features (their flags, FeatureFlagLoader, are not in the build): search off. */
    val searchFeatures = SearchFeatures { Single.just(false) }

    private val webViewDependencies by lazy { WebViewDependencies(courier, session) }

    /** The in-app browser and its page fragment. */
    private val webViewActivityInjector = AndroidInjector.Factory<WebViewActivity> { activity ->
        AndroidInjector { _ -> activity.injectDependencies(webViewDependencies) }
    }

    private val webViewFragmentInjector = AndroidInjector.Factory<WebViewFragment> { fragment ->
        AndroidInjector { _ -> fragment.injectDependencies(webViewDependencies) }
    }

    /** The radar web view takes its page from its intent; its monitor reports through the courier. */
    /** The push receiver sends its events to the app's courier; one handler shows the app's notifications. */
    private val brazeReceiverDependencies by lazy {
        object : BrazeReceiverDependencies {
            override val courier: Courier = this@AppComponent3.courier
            override val notificationHandler = BrazeNotificationHandler(
                application, NotificationPermissionChecker(application), NotificationParser(moshi),
                NotificationManagerCompat.from(application), NotificationFactory(application), ExclusionFilter(),
            )
        }
    }

    private val brazeReceiverInjector = AndroidInjector.Factory<BrazeNotificationReceiver> { receiver ->
        AndroidInjector { _ -> receiver.setDependencies(brazeReceiverDependencies) }
    }

    private val radarInjector = AndroidInjector.Factory<RadarWebViewActivity> { AndroidInjector { } }

    /**
     * The gallery screen's photos: the content API's gallery and photo (GalleryMediaSource, over the
     * configuration's `fetchGallery` and `fetchPhoto`). Tests put local media here.
     */
    var galleryMedia: CacheStore3? = null

    private val networkGalleryMedia by lazy { GalleryMediaSource(endpoints, contentClient.createService(ImageGalleryApi::class.java)) }

    /** The gallery screen: its cycle over the media source, reporting to the app's courier. */
    private val galleryInjector = AndroidInjector.Factory<ImageGalleryActivity> {
        ImageGalleryActivityInjector(galleryMedia ?: networkGalleryMedia, courier, moshi, datadogLogger)
    }

    /**
     * The legacy card lists' catalog (the search screen's, the entity page's), in the order of
     * CardComponentFactory.createAdapterConfig: its condensed cards (card_condensed, CardBinder) are
     * drawn; the other legacy card layouts (CardComponentFactory) are not in the build, so those slots
     * have no layout (0) and their cards are not drawn.
     */
    private val legacyCards by lazy {
        val noCard = ComponentLayout(0) { ViewBinder(it) }
        val condensed = ComponentLayout(Layout2.card_condensed) { CardBinder(it) }
        ComponentCatalog.DefaultComponentCatalog(
            condensed, condensed, condensed, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard,
            noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard, noCard,
        )
    }

    /**
     * The search screen: its results from the configuration's search endpoint (LegacySearchRepository).
     * No link of a tapped card is taken (the search screen's link handlers are not in the build).
     */
    private val searchInjector = AndroidInjector.Factory<LegacySearchActivity> {
        LegacySearchActivityInjector(
            LegacySearchRepository(endpoints, contentClient.createService(LegacySearchApi::class.java), CardFeedMapper(ResourceStrings(application), DeviceInput(application))),
            courier, datadogLogger, legacyCards, UriHandlerChain(emptyList()),
        )
    }

    /** The entity page: the page its intent names, fetched from the content API; no link of a tapped card is taken. */
    private val entityInjector = AndroidInjector.Factory<EntityActivity> {
        EntityActivityInjector(
            contentClient.createService(EntityApi::class.java), CardFeedMapper(ResourceStrings(application), DeviceInput(application)),
            homeLayouts, courier, datadogLogger, legacyCards, UriHandlerChain(emptyList()),
        )
    }

    /**
     * Onboarding's interest selection (flows B and C of the start): the content API's recommended
     * follows, the chosen ones saved as follows (RecommendedFollowsRepository). Tests put their own here.
     */
    var interests: EntityRepository? = null

    private val entitySelectionInjector = AndroidInjector.Factory<EntitySelectionActivity> {
        EntitySelectionActivityInjector(interests ?: RecommendedFollowsRepository(endpoints,
            contentClient.createService(FollowRecommendedComponentsApi::class.java), contentClient.createService(FollowApi::class.java)),
            preferences, courier, datadogLogger, interestCards)
    }

    /** The interest selection's catalog: an interest tag is drawn as its card (card_entity_selection_item). */
    private val interestCards by lazy {
        ComponentCatalog.ChainedComponentCatalog(legacyCards, ComponentCatalog.ComponentLayoutMap().apply {
            registerTypeLayout(AbcInterestTagComponentDetail::class.java, ComponentLayout(R.layout.card_entity_selection_item) { EntitySelectionItemBinder(it) })
        })
    }

    override val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(application) }

    /**
     * The splash: its startup work ends in the onboarding exit, which decides by the experiments: the
     * configuration's experiments document for the installed version (ExperimentsSource), asked with the
     * [endpoints] and [contentHttpClient] of the time of asking.
     */
    var experiments: ExperimentsProvider = object : ExperimentsProvider {
        override fun fetchExperiments() = ExperimentsSource(endpoints, contentHttpClient, moshi, clientInfo.version).fetchExperiments()
    }

    private val bootstrapInjector by lazy { BootstrapActivityInjector.Factory(BootstrapActivityInjector(this, experiments, datadogLogger)) }

    /**
     * The home screen: the composed tabs of HomeTabFactory, each tab's layout built by the
     * activity's HomeLayoutComponents. The link waiting for the home screen is the one it was
     * opened with (the start hands it on), taken once; no home alerts come with the tabs (their
     * sources are not in the build). The fragment layout's fragments are not in the build either:
     * the home screen is the composed one.
     */
    private val homeInjector = AndroidInjector.Factory<HomeActivity> { activity ->
        HomeActivityInjector(
            SingleProvider4 { homeTabs.single },
            ObservableLoader { Observable.empty<Any>() },
            object : DataSource2 {
                override fun fetch(string: String?): Completable = Completable.complete()
                override fun find(): Maybe<*> = Maybe.fromCallable<Uri> { activity.intent.data?.also { activity.intent.data = null } }
            },
            courier,
            preferences,
            MaterialThemeProvider,
            HomeLayoutComponents(activity, this),
        )
    }

    /** The routes of the home tabs' layouts. */
    private val homeLayouts = LayoutSpec(
        { Single.just("home") },
        { Single.just("watch") },
        { Single.just("weather") },
        { Single.just("mynews") },
    )

    /**
     * The fragment layout's tabs: a named request is the layout page of that layout id (My News:
     * FragmentFactory2's page). The search fragment is not in the build.
     */
    private val layoutFragments = FragmentProvider { request ->
        when (request) {
            is FragmentRequest.Named -> ArgumentFragmentFactory.newInstance(SearchNavKey.Id(request.name), null)
            FragmentRequest.Default -> throw UnsupportedOperationException("the fragment layout has no default page")
            is FragmentRequest.WithFilters -> throw UnsupportedOperationException("the fragment layout has no filter dialog")
        }
    }
    private val noSearchFragment = FragmentProvider { throw UnsupportedOperationException("the search fragment is not in the build") }

    private val homeTabs by lazy {
        HomeTabFactory().provideTabs(
            homeLayouts,
            this,
            FragmentFactories(layoutFragments, noSearchFragment, FragmentFactory2(), layoutFragments, layoutFragments),
            ResourceStrings(application),
            true,
            false,
        )
    }

    /**
     * The topic screen: the layout its intent's arguments name (an intent without them fails, as
     * TopicLayoutModule.provideSettings reads them), with the layout dependencies of the home tabs,
     * the topic layouts and the topic lead in the header slot.
     */
    private val topicInjector = AndroidInjector.Factory<TopicLayoutActivity> { activity ->
        AndroidInjector { _ ->
            val arguments = ArgumentsParser.parseArguments(checkNotNull(activity.intent.extras) { "Required value was null." })
            activity.dependencies = HomeLayoutComponents(activity, this).dependencies(arguments, activity, activity, topicLayouts, topicHeader)
        }
    }

    private val topicLeadBinder = TopicLeadComponentBinder()

    /**
     * The topic screen's header slot, as TopicLayoutModule fills it: the layout's lead drawn by the
     * topic lead binder when its detail is a topic lead (TextValue) with a title; else nothing.
     */
    private val topicHeader: @Composable (FeedLead, (Any) -> Unit) -> Unit = { lead, _ ->
        val detail = lead.detail
        if (detail is TextValue && !detail.title.isNullOrEmpty()) topicLeadBinder.Bind(lead)
    }

    /**
     * The topic layouts: a topic's id resolves to the configuration's topic-layout URL (the endpoint
     * catalogue's `fetchTopicLayout`), whose layout is fetched and mapped as the player's layouts are.
     */
    private val topicLayouts by lazy {
        LayoutLoader(LookupSource { endpoints.fetchTopicLayout(it) }, contentClient.createService(ExtendedPlayerApi::class.java))
    }

    /** The manage-interests screen: the layout its intent's arguments name, with the home tabs' layout dependencies. */
    private val interestsInjector = AndroidInjector.Factory<ManageInterestsActivity> { activity ->
        AndroidInjector { _ ->
            val arguments = ArgumentsParser.parseArguments(checkNotNull(activity.intent.extras) { "Required value was null." })
            activity.dependencies = HomeLayoutComponents(activity, this).dependencies(arguments, activity, activity)
        }
    }

    /** The video screen's players: the app's players ([mediaPlayers]) unless a test puts its own here. */
    var videoPlayers: MediaPlayerFactory? = null

    /**
     * The streaming SDK's components, as AppModule.createDssComponent makes them for the chosen
     * environment: production's key and configuration host, else QA's. The session's configuration is
     * fetched at the setting `sdk.configuration.host` (`SdkConfig`, a stand-in on this machine).
     */
    val dssComponent: MediaCapabilitiesComponent by lazy {
        val config = if (userState.regionSingle.blockingGet() == Region2.PROD) {
            SdkConfig(application.getString(StringResourceIds9.dss_api_key_prod), ServiceEnvironmentName.PROD, ConfigurationHostName.RELEASE)
        } else {
            SdkConfig(application.getString(StringResourceIds9.dss_api_key_qa), ServiceEnvironmentName.QA, ConfigurationHostName.DEV)
        }
        val capabilities = MediaModule().provideMediaCapabilities(application)
        val sessions = SessionProvider2(application, capabilities, config, courier)
        object : MediaCapabilitiesComponent {
            override fun getMediaCapabilities() = capabilities
            override fun getSession() = sessions
        }
    }

    /**
     * The video screen: `ExtendedPlayerUcaFactory` gives its holder (the activity's stores, the
     * video id and start type of its intent) through the module; the players are [videoPlayers].
     */
    private val extendedPlayerInjector = AndroidInjector.Factory<ExtendedPlayerActivity> { activity ->
        AndroidInjector { _ ->
            val module = ExtendedPlayerModule { screen, _ ->
                object : ViewModelHolder {
                    override fun savedStateRegistry() = screen.savedStateRegistry
                    override fun getValue() = screen.intent.getStringExtra("ARGUMENT_VIDEO_ID")
                    override fun provideValue() = screen.intent.getStringExtra("ARGUMENT_START_TYPE")
                    override fun getOwner() = screen
                }
            }
            val dependencies = object : AppDependencies {
                override val config: Any get() = this@AppComponent3
            }
            activity.uca = ExtendedPlayerUcaFactory.provideUca(module, activity, dependencies)
            activity.players = videoPlayers ?: mediaPlayers
        }
    }

    /** The fullscreen audio player: plays the media its intent names through the background audio service. */
    private val audioPlayerInjector = AndroidInjector.Factory<FullscreenAudioPlayerActivity> { FullscreenAudioPlayerInjector() }

    /**
     * The players of the background audio service, as AppDependenciesModule.createPlayerEngine makes
     * them: PodcastAwareSource plays a podcast through the player core (the episode's media from the
     * catalogue's podcast endpoint, through MediaItemConverter; the default authentication and
     * manifest loaders; each stream in an ImaPlayer over the content API's HTTP client). Every other
     * type goes to its delegate, the playback facade's place (PlaybackRequestFactory over
     * PlaybackFactory3.createSession, another version's model, is not in the build): as createSession
     * does, it waits for the streaming SDK's session with its token checked (a failed one is reset),
     * then loads the request's media through the same player core (a video: the catalogue's video media).
     */
    private val mediaPlayers: MediaPlayerFactory by lazy {
        val media = CacheStore2().apply { registerLoader(FlowType.CfaFlow, MediaItemConverter(mediaSource)) }
        val authentication = AuthenticationManager().apply { register(AuthenticationKeys.defaultKey, StaticPayloadFetcher()) }
        val manifests = ManifestFetcher().apply { register(ManifestKeys.defaultEntry.key, DefaultManifestLoader()) }
        // No player configuration is loaded (ConfigurationMapProvider's state before one is): no feature values.
        val configuration = object : ConfigurationManager {
            override fun getValues(): Map<*, *> = emptyMap<String, Any>()
        }
        val focus = AudioFocusManager2(application.getSystemService(AudioManager::class.java)!!, AudioManager.STREAM_MUSIC)
        val dependencies = PlayerCreationDependencies(media, authentication, manifests, configuration, focus,
            creationAnalyticsTracker = object : BaseMediaReporter(courier) {}, playerTracksData = PlayerTracksData(application))
        val streams = HttpStreamSelector(application, contentHttpClient)
        // The build's ads loader (the item's ad tag as the player's ad parameters; no ad server is asked).
        val adsLoaders = AdsLoaderFactory { PlaybackInfoLoader() }
        val facade = MediaPlayerFactory { id, type, params ->
            val focus = params["audioFocusMode"] as? AudioFocusMode ?: AudioFocusMode.AUDIO_FOCUS_ALWAYS
            // As PlaybackRequestFactory: the request's own ads loader in the creation dependencies.
            val request = dependencies.copy(advertisingInfoService = adsLoaders.createAdsLoader(params))
            dssComponent.getSession().getSession().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap {
                val loading: Single<*> = PlaybackLoader.loadPlayback(request, streams, MediaDataSourceData(FlowType.CfaFlow, PodcastQueryParams(id, type)), focus, NoOpSelector(), ListenerType.ASSET_INFO)
                loading.map { it as MediaPlayer2 }
            }
        }
        // The podcast request's brand: the module reads it as the client info's id, which the app's ClientInfo holds as its brand.
        PodcastAwareSource(facade, streams, dependencies, adsLoaders, clientInfo.brand)
    }

    /** The player's media and the media session's metadata, from the content API's catalogue. */
    private val mediaSource by lazy {
        ContentMediaSource(endpoints, contentClient.createService(PlaybackApi::class.java), contentClient.createService(AudioApi::class.java))
    }

    /** The background audio service: its notification opens the fullscreen audio player. The playback analytics are not in the build. */
    private val mediaPlaybackInjector = AndroidInjector.Factory<MediaPlaybackService> { service ->
        AndroidInjector { _ ->
            MediaPlaybackService_MembersInjector.injectController(service, object : LifecycleCallback {
                override fun onStart() {}
                override fun onStop() {}
            })
            MediaPlaybackService_MembersInjector.injectPlayerConfig(service, DefaultContentIntentProvider(application))
            MediaPlaybackService_MembersInjector.injectSessionHelper(service, mediaPlayers)
            MediaPlaybackService_MembersInjector.injectAudioFocus(service, PlayerHolder())
            MediaPlaybackService_MembersInjector.injectNotifier(service, mediaSource)
            MediaPlaybackService_MembersInjector.injectRouter(service, NotificationPermissionChecker(application))
        }
    }

    /** The app-update prompt: the app's logo, the prompt's colours and type. */
    private val updateInjector = AndroidInjector.Factory<UpdateActivity> { activity ->
        AndroidInjector { _ ->
            UpdateActivityMembersInjector.injectDialogs(activity, UpdateContent(DrawableIds2.icon_abc_logo) {})
            UpdateActivityMembersInjector.injectMetrics(activity, ActivityHelper(activity))
            UpdateActivityMembersInjector.injectNavigator(activity, ColorSchemes())
            UpdateActivityMembersInjector.injectSettings(activity, ThemeSource())
        }
    }

    val moshi: Moshi by lazy { Moshi.Builder().build() }

    /** Registered by the application: the stack of the app's screens, for the back navigation. */
    val activityCallbacks: TopOnBackNavigationTracker = TopOnBackNavigationTracker()

    /** The licences screen: its view model reads the report its intent names from the assets. */
    private val softwareLicenseInjector = AndroidInjector.Factory<SoftwareLicenseActivity> { activity ->
        AndroidInjector { _ ->
            LicenseActivityInjector.injectPresenter(activity, ActivityHelper(activity))
            LicenseActivityInjector.injectNavigator(activity, SoftwareLicenseThemeConfiguration())
            val factory = ViewModelFactoryBuilder().addInitializer(SoftwareLicenseViewModel::class.java) {
                SoftwareLicenseViewModel(ContextHolder(application), moshi, activity.intent.getStringExtra("fileName"))
            }.build()
            LicenseActivityInjector.injectAnalytics(activity, ViewModelProvider(activity, factory)[SoftwareLicenseViewModel::class.java])
        }
    }

    /**
     * The endpoints of the location services as the configuration names them (the configuration
     * service is not rebuilt: they point at localhost).
     */
    var locationEndpoints = ConfigurationEndpointRepository { Single.just("http://localhost:8080/location") }
    var whoAmIEndpoints = AbcWhoAmIConfigurationEndpointRepository { Single.just("http://localhost:8080/whoami") }

    /**
     * The content API's base URL: the setting `content.base.url` (system property), by default this
     * machine (the content API is not rebuilt: runs and tests serve it here). The layouts' ids
     * resolve against it.
     */
    var contentBaseUrl: String = System.getProperty("content.base.url") ?: "http://localhost:8080/"

    /** The content models' Moshi: the components', the layouts' and the raw feeds' polymorphic adapters. */
    val contentMoshi: Moshi by lazy {
        Moshi.Builder().apply {
            AdapterFactoryProvider().plusDefaults(emptySet<JsonAdapter.Factory>()).forEach { add(it as JsonAdapter.Factory) }
            add(EntityLayoutAdapters.dataSourceFactory())
            add(EntityLayoutAdapters.actionBarItemFactory())
            RawAdapters.polymorphicFactories().forEach { add(it) }
        }.build()
    }

    /** This installation's id, made once and kept in the app's preferences. */
    val installId: String by lazy {
        preferences.getString("install_id", null) ?: UUID.randomUUID().toString().also { preferences.edit().putString("install_id", it).apply() }
    }

    /**
     * The Datadog settings: the client token is the setting `datadog.client.token` (system property;
     * empty, the default, leaves the SDK not started), with `datadog.environment`,
     * `datadog.rum.application.id` (none: logs only) and `datadog.service`.
     */
    val datadogSettings = AbcNewsApplicationCoreDependencies.DatadogConfiguration(
        System.getProperty("datadog.client.token").orEmpty(), System.getProperty("datadog.environment") ?: "prod",
        System.getProperty("datadog.rum.application.id"), System.getProperty("datadog.service") ?: application.packageName,
    )

    init {
        if (datadogSettings.clientToken.isNotEmpty()) datadogLogger.logger.start(DatadogConfig(application, datadogSettings.clientToken,
            datadogSettings.environmentName, clientInfo.platform, clientInfo.brand, installId, UUID.randomUUID().toString(), "",
            ConsentStatus.SDK_NOT_INITIALIZED, datadogSettings.applicationId, datadogSettings.serviceName))
    }

    /** This install's ids as the support tokens show them: the install id and this run's session id. */
    val deviceInfo = object : DeviceInfo2 {
        override val id: String get() = installId
        override val sessionId: String = UUID.randomUUID().toString()
    }

    /**
     * The bus's in-house analytics receiver as IdentityProfileModule makes it: its events reach the analytics SDK
     * (ErrorRouter, AnalyticsTracker2) while the remote flag `vision-enabled` of [flags] is on. The SDK starts with the
     * identity config (the region, the first sign-in state's profile, the consent manager's analytics consent) and
     * follows the consent's changes; its errors go to the courier.
     */
    val visionForwarder: VisionEventForwarder = IdentityProfileModule().let { module ->
        module.subscribeToIdentity(this, module.createProfileSingle(application, this, clientInfo, deviceInfo), Provider { courier })
    }.also { eventBus.receivers.register(it) }

    /**
     * The content API's client as NetworkModule builds it: the decorated experiments token, the brand
     * and platform, the session's authorization. No gate holds the requests and no preview is asked
     * (the development settings are not in the build).
     */
    val contentClient: RetrofitClient by lazy {
        val network = NetworkModule()
        val base = RetrofitClient.Builder(contentHttpClient.newBuilder(), Retrofit.Builder()).baseUrl(contentBaseUrl).addConverterFactory(MoshiConverterFactory.create(contentMoshi)).build()
        network.buildExperimentRequest(
            object : ApiComponent {
                override fun getMoshi(): Moshi = contentMoshi
                override fun getApiService(): RetrofitClient = base
                override fun getClient() = SchedulerProvider.io()
            },
            network.createErrorHandler(session),
            StandardQueryParametersFactory.provide(network, clientInfo),
            Parameters { Observable.just(true) },
            featureSource,
            ExperimentsTokenDecorator(experiments, moshi),
        )
    }

    /**
     * The content API's endpoint catalogue: the production stage's configuration in the assets (its
     * endpoints are on this machine). No stored configuration, session, settings or feed is in the build.
     */
    val endpoints: ContentApi by lazy {
        val none = Single.error<String>(UnsupportedOperationException("no stored content is in the build"))
        ContentApiClient(
            object : LocalContentApi {
                override fun fetchStoredConfig(): Single<String> = none
                override fun loadStoredSession(): Single<String> = none
                override fun loadLocalSettings(): Single<String> = none
                override fun fetchLocalFeed(): Single<String> = none
            },
            ConfigurationLoader(Single.just(DeployStage.PROD), application.assets, moshi, Schedulers.io()),
            object : CacheSource {
                override val localConfigSource: Single<ValueSource2> = Single.error(UnsupportedOperationException("no cached configuration is in the build"))
                override val storedFeedSource: Single<ValueSource2> = Single.error(UnsupportedOperationException("no stored feed is in the build"))
            },
        )
    }

    /** The app's articles by id: the configuration's article endpoint, read with the content models' Moshi. */
    val articles: ArticleRepository = object : ArticleRepository {
        override fun getArticle(id: String): Single<Article> = endpoints.fetchArticle(id).map { url ->
            contentClient.okHttpClient.newCall(okhttp3.Request.Builder().url(url).build()).execute().use { response ->
                check(response.isSuccessful) { "article $id: HTTP ${response.code}" }
                requireNotNull(contentMoshi.adapter(Article::class.java).fromJson(response.body!!.string())) { "article $id: no article" }
            }
        }
    }

    /** The offline downloads' store (Room) and the semaphore that lets one download run at a time. */
    val articleDownloads: ArticleDownloadDatabase by lazy {
        Room.databaseBuilder(application, ArticleDownloadDatabase::class.java, "article-downloads").build()
    }
    val downloadSemaphore = DownloadSemaphore()

    /** WorkManager's workers (NewsApplication's configuration): an article download gets its DAO, repository and semaphore. */
    val workerFactory: WorkerFactory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            if (workerClassName != ArticleDownloadWorker::class.java.name) null
            else ArticleDownloadWorker(appContext, workerParameters).apply {
                articleDownloadDao = object : ArticleDownloadDao {
                    override fun upsertDownloadState(articleId: String, state: String): Completable =
                        Completable.fromAction { articleDownloads.downloads().upsert(ArticleDownloadEntity(articleId, state)) }
                }
                articleRepository = articles
                semaphore = downloadSemaphore
            }
    }

    /** The HTTP client of the content API (the layouts, at the base URL or at the configuration's endpoints). */
    var contentHttpClient: OkHttpClient = OkHttpClient()

    /** The HTTP client of the live updates (the load balancer and the fastcast socket). */
    var fastcastClient: OkHttpClient = OkHttpClient()

    /**
     * The app's fastcast module: the server details from the configuration's load balancer, and the
     * topics over one socket to the configuration's fastcast profile. Its settings: the states stream
     * ends after 2 minutes without an item (checked every 5 s), the connect message is acknowledged
     * within 10 s, a lost connection opens again after 5 s, and the heartbeat timeout is 30 s when the
     * acknowledgement gives none. The app has no kill switch: the socket closes when no topic is observed.
     */
    private val fastcastModule = object : LayoutProvider {
        override fun provideServerDetailsLoader(config: ContentApi, retrofitClient: RetrofitClient) =
            ServerDetailsLoader(config.fetchWebSocketBalancer(), retrofitClient.createService(WebSocketServerDetailsApi::class.java))

        override fun provideTopicManager(
            config: ContentApi, serverDetailsLoader: ServerDetailsLoader, okHttpClient: OkHttpClient,
            apiComponent: ApiComponent, requestHeaderProvider: RequestHeaderProvider,
        ): FastcastTopicManager {
            val moshi = apiComponent.moshi.newBuilder().add(OperationAdapter()).build()
            val settings = FastcastConfig(
                FastcastConfig.Heartbeat(TimeSpan(2, TimeUnit.MINUTES), TimeSpan(5, TimeUnit.SECONDS)),
                TimeSpan(10, TimeUnit.SECONDS),
                { _, retry -> Completable.timer(5, TimeUnit.SECONDS).subscribe { retry() } },
                30,
            )
            val connection = config.fetchProfile().map { profileId ->
                FastcastConnection(profileId, settings, serverDetailsLoader, okHttpClient, moshi, KillSwitch { Observable.never<Unit>() })
            }
            return ConnectionTopicManager(connection.cache(), moshi)
        }

        override fun createLayoutRepository(layoutApi: EntityLayoutApi) = EntityLayoutRepository2(layoutApi)
    }

    /** The live updates' topics (the component feed's fastcast updates), made when first asked for. */
    val fastcastTopics: FastcastTopicManager by lazy {
        val details = RetrofitClient.Builder(fastcastClient.newBuilder(), Retrofit.Builder().baseUrl(contentBaseUrl))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val apiComponent = object : ApiComponent {
            override fun getMoshi(): Moshi = contentMoshi
            override fun getApiService(): RetrofitClient = details
            override fun getClient() = SchedulerProvider.io()
        }
        HttpDataSourceFactory.provide(
            fastcastModule, endpoints, ServiceModule3.provideService(fastcastModule, endpoints, details), fastcastClient,
            apiComponent, object : RequestHeaderProvider {},
        )
    }

    /**
     * The component feed's live updates (its `componentUpdatesRepository`): the feed's fastcast
     * messages on [fastcastTopics]; a component's hints fetch it again from the content API, a
     * section's pushes go to the fastcast module's layout repository.
     */
    val componentUpdates: Presenter by lazy {
        val feeds = ComponentFeedFactory2()
        val content = object : ApiComponent {
            override fun getMoshi(): Moshi = contentMoshi
            override fun getApiService(): RetrofitClient = contentClient
            override fun getClient() = SchedulerProvider.io()
        }
        feeds.createComponentModule(
            fastcastTopics, feeds.createSession(LayoutFactory.provideLayout(fastcastModule, entityLayoutApi)),
            feeds.createDeserializer(content, contentClient),
        )
    }

    /**
     * The layouts of the screens (the home tabs' among them) at the content API; the location
     * services are asked through the same client, at the endpoints the configuration names (each
     * call gives the full URL).
     */
    /**
     * The feeds of the layouts' sections at the content API (a section's source URL; further pages by
     * cursor; placeholders filled). Its query parameters go as they are: the app's filter transformer
     * is not in the tree.
     */
    val sectionFeeds: ContentRepository by lazy {
        val parameters = object : Formatter2 {
            override fun format(event: com.jalvivik.core.logging.LogEvent): String = event.toString()
            override fun formatSequence(events: List<*>): Sequence<*> = events.asSequence()
        }
        ComponentFeedRepository2(contentClient.createService(com.evtetec.api.unison.component.ComponentFeedApi::class.java), parameters, CompletableRegistry(), false)
    }

    val entityLayoutApi: EntityLayoutApi by lazy { contentClient.createService(EntityLayoutApi::class.java) }

    /**
     * The weather tab's layouts (`WeatherHeroLayoutLoader`): a layout whose header, a weather hero,
     * names the forecast to fetch (for the stored zip code, else the user's location); the layout
     * comes with that forecast as its header.
     */
    val weatherLayouts: HeroRepositoryBase by lazy {
        WeatherHeroLayoutLoader(entityLayoutApi, FetchWeatherRepository(application,
            WeatherLocationLookupRepository(contentClient.createService(AbcWhoAmIApi::class.java), contentClient.createService(AbcWeatherForecastApi::class.java), whoAmIEndpoints),
            WeatherLocationPreferenceRepository(application)))
    }

    /**
     * The feed's card catalogue (`createModuleGraph`): a binder for each card and component of a
     * feed, whose actions (a tapped card's link) go to [onAction], with the app's binders over it
     * (the article list's, the airing on now's, a programme entry's, as the first commit's `HandlerRegistry` registers them). The feed screens draw their cards through it.
     */
    internal fun componentCatalog(onAction: (ComponentAction) -> Unit): ComponentCatalog2 {
        val app = ComponentCatalog2.ComponentBinderRegistry().apply {
            registerDefault(ArticleListComponentDetail::class.java, AbcArticleListBinder(onAction))
            registerDefault(LiveNowItem::class.java, AiringLiveNowComponentBinder())
            registerDefault(AbcProgramEntryComponentDetail::class.java, ProgramEntryBinder())
        }
        return ComponentCatalog2.ChainedComponentCatalog(createModuleGraph(courier, onAction), app)
    }

    /**
     * The weather location picker: searches and looks up locations at the location services and
     * stores the chosen zip code in the weather preferences; the location permission is asked with
     * its rationale.
     */
    private val weatherLocationInjector = AndroidInjector.Factory<WeatherLocationNativeActivity> { activity ->
        AndroidInjector { _ ->
            val exceptionHandler: (String, Throwable) -> Unit = { tag, error -> Log.e(tag, "weather location failed", error) }
            val permissions = PermissionRequester(activity, ActivityHelper(activity), ResourceStrings(activity), AlertDialogs(activity))
            val resultFactory = WeatherLocationNativeViewModelModule().createWeatherLocationResultFactory(
                permissions,
                WeatherLocationLookupRepository(contentClient.createService(AbcWhoAmIApi::class.java), contentClient.createService(AbcWeatherForecastApi::class.java), whoAmIEndpoints),
                WeatherLocationPreferenceRepository(application),
                WeatherLocationRepository(LocationRepositoriesMapping(), locationEndpoints, contentClient.createService(LocationApi::class.java)),
            )
            val viewModel = WeatherLocationNativeViewModelModule().provideViewModel(
                activity,
                { resultFactory },
                { WeatherLocationNativeViewModelModule().provideViewStateFactory() },
                { WeatherLocationNativeViewModelModule().provideSideEffectFactory() },
                { WeatherLocationViewState() },
                exceptionHandler,
                { message -> Log.i("WeatherLocation", message) },
            )
            val view = WeatherLocationNativeViewModule().createWeatherLocationNativeView(
                CuentoApplicationThemeConfiguration(), WeatherLocationViewState(), permissions, ExtendedTheme(), exceptionHandler,
            )
            activity.inject(WeatherLocationNativeInjector(activity, view, viewModel))
        }
    }

    /** The app's feature settings: no development settings are in the build, so no overrides (no preview, each feature off). */
    val featureSource: FeatureSource by lazy {
        object : FeatureSource {
            override fun overrideId(): Single<String> = Single.just("")
            override fun isPreviewEnabled(): Single<Boolean> = Single.just(false)
        }
    }

    /**
     * The settings menu: its root page with the account, general, legal, support-token and the Compose
     * and features development sections, as their builders make them.
     */
    val settingsMenu: MenuContentApi by lazy {
        val strings = ResourceStrings(application)
        val account = AccountMenuBuilder(authClient, strings)
        val general = SettingsItemsBuilder(AutoPlaySettingsRepository(application), strings, NotificationPermissionChecker(application))
        val legal = LegalSectionProvider(strings)
        val support = SupportTokensSource(strings, { installId }, deviceInfo)
        val compose = ComposeMenuBuilder(ComposeFeatureFlags(application, flags), strings)
        val features = FeatureFlagLoader(featureSource, strings)
        SettingsMenuSource(strings.getString(StringResources9.settings), listOf(
            { account.buildMenuForState() }, { general.settingsItems }, { legal.legalSection }, { support.supportTokens }, { compose.buildMenu() },
            { features.loadFeatures() },
        ))
    }

    /** The settings host and its pages (each page of the settings menu, by its name). */
    private val settingsHostInjector = AndroidInjector.Factory<SettingsHostActivity> { SettingsHostActivityInjector(session, datadogLogger) }

    private val settingsScreenInjector = AndroidInjector.Factory<SettingsScreen> {
        SettingsScreenInjector(settingsMenu, AutoPlaySettingsRepository(application), ComposeFeatureFlags(application, flags), authClient,
            session, PreferenceStore(application, "session"), courier, datadogLogger) { id }
    }

    /** The app's update check: the configuration's version check against this build's version name. */
    override val featureToggle: PermissionsSource by lazy { VersionCheckSource(endpoints, contentHttpClient, moshi, clientInfo.version) }

    /**
     * The store's in-app update manager. The store's update service is a device service that is
     * not here: Play's own stand-in answers that no update is available (a test may set one).
     */
    var updateManagers = ClientFactory { FakeAppUpdateManager(it) }

    val androidInjector: DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(activityInjectors, emptyMap())
}
