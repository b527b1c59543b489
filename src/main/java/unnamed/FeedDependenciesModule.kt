/*
 * Builds the objects the home feed screen is assembled from. Each method takes ready-made
 * collaborators plus boolean switches and returns a configured instance, and the module keeps no
 * state of its own between calls. Many result types match parameter types of other methods here.
 * listSpacingConfiguration yields what componentSpacingConfig wraps. That wrapper and
 * innerListDecorator's result go into sectionItemTransformFactory. inlineVideoComponentBinder
 * yields the binder componentFactory registers. appBarConfig, secondaryPresenter, feedViewStore,
 * homeActionHandlers, providesFeedPresenter and observeCourierEvents yield arguments of
 * createFeed. Through ActionHandlerFactoryRef and InnerSpacingRef, this same instance is called
 * back later by the screen and the list decorator.
 */
package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.braze.Braze
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider

/**
 * Dependencies required by the home feed
 */
class FeedDependenciesModule {
    /**
     * Yields a PagedDataSource only in mock mode. The provider's get is called only when
     * useMockData is true; otherwise the result is null, and that null flows into
     * providesFeedPresenter's nullable pagedDataSource.
     */
    fun provideOptional(
        useMockData: Boolean,
        pagedDataSourceProvider: Provider<PagedDataSource>
    ): PagedDataSource? {
        return if (useMockData) pagedDataSourceProvider.get() else null
    }

    /**
     * Always a one-element list around the given courier. createFeed reaches it through
     * ActionHandlerFactoryRef rather than calling it directly.
     */
    fun componentActionHandlerFactory(courier: Courier): List<CourierActionHandler> =
        listOf(CourierActionHandler(courier))

    /**
     * Reached per component through InnerSpacingRef. Padding is 16dp on all sides only when the
     * detail is a CardItem and isTakeoverChild also returns true. A CardItem with isTakeoverChild
     * false, or any other detail type, gets zero padding. The second value is 0dp in both
     * branches.
     */
    internal fun innerListContentSpacing(componentData: ComponentData): PrismListItemSpacingConfiguration.Spacing =
        if (componentData.detail() is ComponentDetail.Enhanced.CardItem && isTakeoverChild(componentData)) {
            PrismListItemSpacingConfiguration.Spacing(PaddingValues(16.dp), 0.dp)
        } else {
            PrismListItemSpacingConfiguration.Spacing(PaddingValues(0.dp), 0.dp)
        }

    /**
     * Both branches wrap the same spacing configuration; enabled only decides whether
     * SpacingFromConfig or SpacingDefault interprets it.
     */
    fun componentSpacingConfig(enabled: Boolean, spacing: PrismListItemSpacingConfiguration): ListSpacingConfig {
        return if (enabled) {
            SpacingFromConfig(spacing)
        } else {
            SpacingDefault(spacing)
        }
    }

    fun feedState(
        enabled: Boolean,
        resources: ResourceProvider,
        flags: FeatureFlags,
        featureFlagMapper: FeatureFlagMapper
    ): FeedState =
        FeedStateImpl(enabled, resources, flags, featureFlagMapper)

    /**
     * Braze.getInstance takes the activity as its context. The list holds one handler, and its
     * type matches createFeed's componentActionHandlers parameter.
     */
    fun homeActionHandlers(activity: AppCompatActivity): List<BrazeActionHandler> =
        listOf(BrazeActionHandler(Braze.getInstance(activity)))

    /**
     * Only the content width depends on the flag: true gives Fixed(688), false gives NoOverrides.
     * The bar is always APPBAR_GONE, unpinned, with badge icons and media info bar on. createFeed
     * later derives a copy of this with the divider turned off.
     */
    fun appBarConfig(appBarSource: AppBarSource, fixedContentWidth: Boolean): AppBarConfig =
        AppBarConfig(
            contentWidth = if (fixedContentWidth) AppBarConfig.ContentWidth.Fixed(688) else AppBarConfig.ContentWidth.NoOverrides,
            visibility = AppBarConfig.AppBarVisibility.APPBAR_GONE,
            includeBadgeIcons = true,
            screenSource = appBarSource,
            displayMediaInfoBar = true,
            pinned = false,
        )

    /**
     * The resulting dependencies tie the action mapper, themes, paging and data sources into one
     * object that createFeed passes to the screen as viewDependencies.
     */
    fun providesFeedPresenter(
        activity: AppCompatActivity,
        body: FeedDependencies,
        fullscreenModel: ServiceInstance,
        accessibility: CuentoApplicationThemeConfiguration,
        courierModel: EntityLayoutDependencies,
        lifecycle: Lifecycle,
        actionMapper: ActionScope,
        feedPaginator: FeedPaginator,
        navigationHost: NavigationHost,
        customRenderer: ComponentFeedThemeConfiguration,
        customSpacing: CustomThemeConfiguration,
        feedDataSource: FeedDataSource,
        enabled102FeedCompositionHost: Boolean,
        feedCompositionHost: FeedCompositionHost,
        pagedDataSource: PagedDataSource?,
    ): ComponentFeedViewDependencies {
        // The load callback calls courierModel.courier() each time it runs, so every invocation
        // sends a fresh LoadEvent. takeIf makes the composition host null unless
        // enabled102FeedCompositionHost is true. widthState starts from a default Overrides, and
        // handleAction forwards each component/action pair to fullscreenModel.resolve.
        return ComponentFeedViewDependencies(
            actionMapper = FeedActionHandler(
                actionMapper,
                { courierModel.courier().send(LoadEvent()) },
                feedCompositionHost.takeIf { enabled102FeedCompositionHost }
            ),
            themes = ComponentFeedViewDependencies.ThemeConfiguration(
                applicationConfig = accessibility,
                customRenderer = customRenderer,
                spacing = customSpacing
            ),
            widthState = AppBarOverridesHolder(AppBarConfig.Overrides()),
            navigationHost = navigationHost,
            paginator = feedPaginator,
            feedTracker = body.feedTracker(),
            fragmentManager = activity.supportFragmentManager,
            feedLoaderBuilder = FeedLoader.Builder(FeedLaunchedEffect(courierModel)),
            handleAction = { component, action -> fullscreenModel.resolve(component, action) },
            lifecycle = lifecycle,
            feedDataSource = feedDataSource,
            pagedDataSource = pagedDataSource
        )
    }

    fun feedViewStore(body: FeedDependencies): ViewStoreDependencies =
        body.viewStoreDependencies()

    fun storeOwner(owner: ViewModelStoreOwner): ViewModelStoreOwner =
        owner

    /**
     * Produces the component factory used to render feed components. When customComponentsEnabled
     * is false, none of the other parameters are read and a no-argument ComponentFactory is
     * returned.
     */
    fun componentFactory(
        customComponentsEnabled: Boolean,
        resources: ResourceProvider,
        navigationHost: NavigationHost,
        placeholderRenderer: PlaceholderRenderer,
        featureFlags: FeatureFlags,
        cardDataSource: CardDataSource,
        listFactoryConfiguration: ListFactoryConfiguration,
        feedState: FeedState,
        inlineVideoBinder: ComponentBinding.Binder,
        datePolicy: DatePolicy,
        deviceInfo: DeviceInfo,
        uriProvider: UriProvider,
        renderTracker: RenderTracker,
        sharedImageStore: SharedImageStore,
        autoplayTracker: AutoplayTracker,
        authProvider: AuthProvider,
        countCacheRenderer: CountCacheRenderer,
        loaderStore: LoaderStore,
        imageLoader: ImageLoader,
        imageIdResolver: ImageIdResolver,
        playbackFrameworkSettings: PlaybackFrameworkSettings,
        appInfo: AppInfo,
        viewModelStoreOwner: ViewModelStoreOwner,
        viewModelFactory: ViewModelProvider.Factory,
        feedBindingHost: FeedCompositionHost,
    ): ComponentCatalog.ComponentFactory {
        return if (customComponentsEnabled) {
            // This parser instance is handed to createHandlerMap. The weather binder below asks
            // navigationHost for its parser in a separate call.
            val deepLinkParser = navigationHost.deepLinkParser()
            // brandFlag is true only when appInfo.brand() equals "abcn" exactly, since Kotlin ==
            // on strings is case-sensitive. The measured and remeasured image stores both come
            // from feedBindingHost.
            createHandlerMap(
                placeholderRenderer,
                resources,
                featureFlags,
                loaderStore,
                feedState,
                cardDataSource,
                listFactoryConfiguration,
                StringResolver(resources),
                datePolicy,
                deviceInfo,
                uriProvider,
                renderTracker,
                sharedImageStore,
                autoplayTracker,
                authProvider,
                countCacheRenderer,
                deepLinkParser,
                imageLoader,
                viewModelStoreOwner,
                viewModelFactory,
                imageIdResolver,
                playbackFrameworkSettings = playbackFrameworkSettings,
                brandFlag = BrandFlag(appInfo.brand() == "abcn"),
                measuredImagesDataStore = feedBindingHost.measuredImages(),
                remeasuredImagesDataStore = feedBindingHost.remeasuredImages(),
            ).apply {
                // Inside apply, the returned map gets extra registrations before it is returned.
                // Regular standard details shown in the STACKED layout are bound as
                // InlineVideoCard through the injected inline video binder.
                add(
                    ComponentDetail.Standard.Regular::class.java,
                    CardLayout.STACKED,
                    InlineVideoCard::class.java,
                    inlineVideoBinder
                )
                // Weather module details get their own binder, keyed by the detail class.
                put(WeatherModuleDetail::class.java, WeatherModuleBinder(navigationHost.deepLinkParser()))
            }
        } else {
            ComponentCatalog.ComponentFactory()
        }
    }

    fun secondaryPresenter(enabled: Boolean): FeedViewPresenter.Factory {
        return DefaultFeedViewPresenterFactory(enabled)
    }

    /**
     * Assembles the HomeFeedScreen. The steps read every sub-dependency out of the aggregate
     * objects first, then pass them by name to the constructor. Only a few values are built here:
     * MVI options, cache modifications, the divider-less app bar config and the action handler
     * factory reference.
     */
    fun createFeed(
        target: ScreenArguments,
        applicationContext: Application,
        activity: AppCompatActivity,
        problemReporter: ProblemReporting,
        body: FeedDependencies,
        playbackDependencies: PlaybackDependencies,
        feedDependencies: ComponentRegistry,
        accessibilityServices: AccessibilityServices,
        signUpComponents: SignUpComponents,
        analyticsTracker: AnalyticsTracker,
        feedCaches: UriHandlerChain,
        courierModel: EntityLayoutDependencies,
        viewModelStoreOwner: ViewModelStoreOwner,
        feedCache: FeedCache,
        appBarConfig: AppBarConfig,
        feedFactory: FeedViewPresenter.Factory,
        adapterFactory: ComponentFeedConfiguration,
        ageGatingSettings: AgeGatingSettings,
        viewDependencies: ComponentFeedViewDependencies,
        activityModule: ActivityModule,
        viewStore: ViewStoreDependencies,
        componentActionHandlers: List<BrazeActionHandler>,
        feedEvents: Observable<RefreshSignal>,
    ): HomeFeedScreen {
        // The courier is read once here and handed to the screen directly. The presenter's load
        // callback, by contrast, re-reads it on every call.
        val courier = courierModel.courier()
        val mviCycleOptions = MviCycleOptions(true)
        val additionalConfigurations = problemReporter.additionalConfigurations()
        val themeOverrides = body.themeOverrides()
        val pageTracker = body.pageTracker()
        // copy leaves the injected appBarConfig unchanged; only the screen's copy hides the
        // divider.
        val feedAppBarConfig = appBarConfig.copy(showDivider = false)
        val gridSettings = body.gridSettings()
        // Pairs the feed cache with a page tracker from body, so the screen can apply cache
        // changes through this object.
        val cacheModifications = CacheModifications(feedCache, body.pageTracker())
        val componentRegistry = feedDependencies.componentRegistry()
        val componentBinderRegistry = feedDependencies.componentBinderRegistry()
        val converter = feedDependencies.converter()
        val listDecorators = feedDependencies.listDecorators()
        val listFragmentFactory = feedDependencies.listFragmentFactory()
        val initialStateFunction = feedDependencies.initialStateFunction()
        val feedEventHandler = feedDependencies.feedEventHandler()
        val broadcastEventSubscriber = feedDependencies.broadcastEventSubscriber()
        val compositionHost = feedDependencies.compositionHost()
        val feedBindingFactory = body.feedBindingFactory()
        val initialState = feedDependencies.initialState()
        val deprecatedPipelineFactory = feedDependencies.deprecatedPipelineFactory()
        val playbackSession = playbackDependencies.playbackSession()
        val playbackQueue = playbackDependencies.playbackQueue()
        val playbackSettings = playbackDependencies.playbackSettings()
        val announcer = accessibilityServices.announcer()
        val signUpHeader = signUpComponents.signUpHeader()
        // Binds this module instance, so the screen can build CourierActionHandler lists for any
        // courier it passes in later.
        val actionHandlerFactory = ActionHandlerFactoryRef(this)
        // onSelectGridSize ignores the selected size and resets the problem reporter's reporter.
        // feedCaches is passed as data, and componentActionHandlers is passed as actionMapper.
        return HomeFeedScreen(
            applicationContext,
            activity,
            viewModelStoreOwner,
            activityModule,
            target,
            mviCycleOptions,
            themeOverrides,
            50,
            factory = adapterFactory,
            viewStoreDependencies = viewStore,
            componentBinderRegistry = componentBinderRegistry,
            gridSettings = gridSettings,
            componentRegistry = componentRegistry,
            actionMapper = componentActionHandlers,
            componentActionHandlerFactory = actionHandlerFactory,
            ageGatingSettings = ageGatingSettings,
            viewDependencies = viewDependencies,
            courier = courier,
            additionalConfigurations = additionalConfigurations,
            logger = analyticsTracker,
            pageTracker = pageTracker,
            addSignUpHeader = signUpHeader,
            onSelectGridSize = { _ -> problemReporter.reporter().reset() },
            appBarConfig = feedAppBarConfig,
            data = feedCaches,
            converter = converter,
            feedFactory = feedFactory,
            listDecorators = listDecorators,
            listFragmentFactory = listFragmentFactory,
            initialState = initialState,
            deprecatedPipelineFactory = deprecatedPipelineFactory,
            initialStateFunction = initialStateFunction,
            onFeedEvent = feedEventHandler,
            broadcastEventSubscriber = broadcastEventSubscriber,
            compositionHost = compositionHost,
            playbackSession = playbackSession,
            playbackQueue = playbackQueue,
            playbackSettings = playbackSettings,
            applyCacheModifications = cacheModifications,
            announcer = announcer,
            feedBindingFactory = feedBindingFactory,
            feedEvents = feedEvents,
        )
    }

    /**
     * Returns the builder itself, preset to page "home", section "video" and placement "inline",
     * so callers can keep chaining before building.
     */
    fun feedFilters(): VideoContext.Builder {
        return VideoContext.Builder()
            .page("home")
            .section("video")
            .placement("inline")
    }

    /**
     * Per component, the decorator calls innerListContentSpacing on this module through
     * InnerSpacingRef, under the inset-padded screen treatment.
     */
    fun innerListDecorator(): DefaultItemOrderTransformFactory {
        return InnerListContainerDecorator(
            ScreenTreatment.ScreenTreatmentInsetPadded,
            InnerSpacingRef(this),
        )
    }

    /**
     * Maps the inputs onto the inner list factory's names: feedConfig becomes treatment, the
     * spacing config becomes alwaysInclude, and the decorator chain becomes
     * itemOrderTransformFactory.
     */
    fun sectionItemTransformFactory(
        feedConfig: ListFactoryConfiguration,
        spacingConfig: ListSpacingConfig,
        itemOrderTransformChain: DefaultItemOrderTransformFactory,
    ): CardDataSource {
        return DefaultInnerListFactory(
            treatment = feedConfig,
            alwaysInclude = spacingConfig,
            itemOrderTransformFactory = itemOrderTransformChain,
        )
    }

    /**
     * When enabled, both SpacingSets hold five entries, and only the second entry differs from
     * full bleed. The first set uses 14dp horizontal padding with 8dp. The second uses 40dp with
     * 16dp. Every other slot is zero padding with 12dp. When disabled, defaultListItemSpacing()
     * decides the result.
     */
    fun listSpacingConfiguration(enabled: Boolean): PrismListItemSpacingConfiguration {
        if (enabled) {
            val fullBleed = PrismListItemSpacingConfiguration.Spacing(PaddingValues(0.dp), 12.dp)
            val narrowInset = PrismListItemSpacingConfiguration.Spacing(PaddingValues(horizontal = 14.dp), 8.dp)
            val wideInset = PrismListItemSpacingConfiguration.Spacing(PaddingValues(horizontal = 40.dp), 16.dp)
            return PrismListItemSpacingConfiguration(
                PrismListItemSpacingConfiguration.SpacingSet(fullBleed, narrowInset, fullBleed, fullBleed, fullBleed),
                PrismListItemSpacingConfiguration.SpacingSet(fullBleed, wideInset, fullBleed, fullBleed, fullBleed)
            )
        }
        return defaultListItemSpacing()
    }

    /**
     * The URI scheme string is read from the application_uri_scheme resource through the
     * ResourceProvider.
     */
    fun uriScheme(context: ResourceProvider): UriProvider = UriSchemeImpl(
        context.getString(R.string.application_uri_scheme)
    )

    /**
     * Component binder for inline video cards.
     */
    fun inlineVideoComponentBinder(
        imageLoader: ImageLoader,
        imageIdResolver: ImageIdResolver,
        navigationHost: NavigationHost,
        playbackSettings: PlaybackFrameworkSettings,
        secondaryPlaybackSettings: PlaybackFrameworkSettings,
        componentBuilderProvider: ComponentBuilderProvider,
        playbackTarget: PlaybackTarget,
        body: FeedDependencies,
        configurationChange: BehaviorSubject<Unit>,
        context: ResourceProvider,
        featureFlags: FeatureFlags,
        autoplayTracker: AutoplayTracker,
        loaderStore: LoaderStore,
    ): ComponentBinding.Binder {
        // The "videoPlaylist" entry of body's feature toggles is converted with toggleState and
        // tested with isToggleEnabled. The outcome becomes the playlistMode option.
        val playlistMode = isToggleEnabled(toggleState(body.featureToggles().get("videoPlaylist")))
        // A fresh PlaybackEventLog is created for each call. The loader store reaches the binder
        // only wrapped in a PlaybackEventSink, and feature flags only through PlaybackItem(true,
        // featureFlags).
        return RegularStackedInlineVideoComponentBinder(
            imageLoader,
            imageIdResolver,
            playbackSettings,
            navigationHost.deepLinkParser(),
            componentBuilderProvider.componentBuilder(),
            playbackTarget,
            PlaybackOptions(playlistMode = playlistMode),
            PlaybackEventLog(),
            secondaryPlaybackSettings,
            configurationChange,
            body.componentActions(),
            context,
            autoplayTracker,
            PlaybackItem(true, featureFlags),
            PlaybackEventSink(loaderStore)
        )
    }

    /**
     * Each courier event becomes the single RefreshSignal object and its contents are discarded,
     * so n events produce n identical signals. This stream matches createFeed's feedEvents
     * parameter.
     */
    fun observeCourierEvents(courierModel: EntityLayoutDependencies): Observable<RefreshSignal> {
        val toRefresh: (CourierEvent) -> RefreshSignal = { RefreshSignal }
        return courierModel.eventStream().map(toRefresh)
    }

    fun dataSource(context: ResourceProvider, flag: Boolean): FeedDataSource {
        return FeedDataSourceImpl(context, flag)
    }
}
