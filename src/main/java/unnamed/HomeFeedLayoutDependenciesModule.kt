/*
 * Builds the objects a home feed screen needs. Small factory methods return default or no-op
 * implementations of stores, sources and actions. Two assembler methods combine these into
 * EntityLayoutDependencies and EntityLayoutViewDependencies. provideGridLayout reads the fragment
 * manager from the view dependencies, and provideEntityLayoutDependencies takes both the view
 * dependencies and the grid content, so the view dependencies have to be built first. The screen's
 * arguments come from the fragment's bundle through provideFragmentArgs. The module holds no
 * fields, so every provider works only from its parameters.
 */
package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class HomeFeedLayoutFragmentDependenciesModule {

    fun provideItemStore2(): ItemStore2 = DefaultItemStore2()

    /**
     * Every event from the source becomes the same FeedEvent2 value, so subscribers learn that
     * something was emitted but receive none of its data.
     */
    fun observeFeed(clientConfig: FeedEventSource, queryHelper: HomeFeedFragment): Observable<FeedEvent2> =
        clientConfig.observe(queryHelper).map { FeedEvent2 }

    fun provideFeedSession(): FeedSession = EmptyResultProvider()

    /**
     * When the flag is false the configuration keeps all of its constructor defaults; only the
     * true case sets showSearch explicitly.
     */
    fun provideFeedConfig(shouldShowSearch: Boolean): EntityLayoutConfiguration =
        if (shouldShowSearch) EntityLayoutConfiguration(showSearch = true) else EntityLayoutConfiguration()

    fun provideEntityLayoutDependencies(
        currentActivity: Application,
        appCompatActivity: AppCompatActivity,
        queryHelper: HomeFeedFragment,
        appComponent: AppComponent3,
        appComponentProvider: Dependency2,
        buildConstants: AppDependencies,
        configInput: ShareApplicationData,
        uriHandlerChain: UriHandlerChain,
        disableAdReloading: Boolean,
        clientConfig: ServiceInstance,
        executionContext: ServiceInstance2,
        entityDataManager: ItemStore2,
        playbackServices: ItemStore3,
        navigateToShowUri: PlaybackController2,
        contentActions: FeedSession,
        engagementDataUpdater: SingleSupplier,
        s2sPlayheadTracker: EventBus2,
        uriApi: ReactiveSource,
        feedResponse: FeedRepository,
        followService: Courier,
        appLifecycleCallbackIntentStore: TopOnBackNavigationTracker,
        configUpdateOperator: Observable<Any>,
        configModel: ConfigInput,
        entityLayoutConfiguration: EntityLayoutConfiguration,
        entityLayoutViewDependencies: EntityLayoutViewDependencies,
        entityLayoutComposableContent: ComposableContent
    ): EntityLayoutDependencies {
        // With ad reloading disabled, the layout receives null in place of a view stub supplier,
        // and buildConstants is not asked for one at all.
        val viewStubSupplier = if (disableAdReloading) null else buildConstants.viewStubSupplier()
        val appConfig = appComponentProvider.appConfig()
        val appConfig1 = appComponent.appSettings()
        val uriHandler = appComponent.uriHandler()
        val pageNavProvider = appComponent.pageNavProvider()
        val navigationProvider = appComponent.navigationProvider()
        // All arguments are positional, so their order must match the EntityLayoutDependencies
        // constructor exactly. Each null leaves a slot unconfigured. The lambda adapts
        // clientConfig.format to the two-argument function type the constructor expects.
        return EntityLayoutDependencies(
            currentActivity,
            appCompatActivity,
            null,
            queryHelper,
            configModel,
            MviCycleOptions(true),
            configInput,
            uriHandlerChain,
            entityLayoutConfiguration,
            followService,
            appConfig,
            appConfig1,
            entityLayoutComposableContent,
            entityDataManager,
            playbackServices,
            navigateToShowUri,
            contentActions,
            engagementDataUpdater,
            s2sPlayheadTracker,
            uriApi,
            feedResponse,
            executionContext,
            pageNavProvider,
            null,
            null,
            null,
            null,
            uriHandler,
            navigationProvider,
            { action, state -> clientConfig.format(action, state) },
            null,
            null,
            null,
            null,
            viewStubSupplier,
            null,
            null,
            null,
            appLifecycleCallbackIntentStore,
            null,
            entityLayoutViewDependencies,
            configUpdateOperator,
            null,
            null,
            null,
        )
    }

    fun provideEntityLayoutViewDependencies(
        queryHelper: HomeFeedFragment,
        isCompact: Boolean,
        bottomLoadingListener: LayoutThemeConfiguration,
        entityLayoutData: CuentoApplicationThemeConfiguration,
        theme: Courier
    ): EntityLayoutViewDependencies {
        // The slot ignores its title and isExpanded parameters. Because LaunchedEffect is keyed on
        // Unit, LayoutShownEvent is sent on theme once each time the slot enters composition, not
        // on every recomposition. The back handler is wired to onBackFromFirstPage.
        val initialTab = ErrorViewStrategy.Builder(object : ComposableSlot {
            @Composable
            override operator fun invoke(
                title: Int,
                isExpanded: (Int) -> Unit,
                onBackFromFirstPage: () -> Unit
            ) {
                LaunchedEffect(Unit) {
                    theme.send(LayoutShownEvent)
                }
                BackNavigationHandler(onBackFromFirstPage)
            }
        })
        // The title and the actions use the same compact flag, and its negation is passed on as a
        // separate flag. The fragment manager is the fragment's child manager, which
        // provideGridLayout later reads back.
        return EntityLayoutViewDependencies(
            entityLayoutData,
            bottomLoadingListener,
            null,
            null,
            entityLayoutTitle(isCompact),
            entityLayoutActions(isCompact),
            !isCompact,
            null,
            null,
            null,
            initialTab,
            queryHelper.childFragmentManager,
            null,
            null,
        )
    }

    /**
     * Horizontal padding is 26dp only when isCompact is true and the window width class is not
     * Compact; otherwise it is 0. For example, isCompact on a Medium window gives 26dp, and the
     * same flag on a Compact window gives 0. Actions are pushed to the end of the row and centred
     * vertically.
     */
    fun entityLayoutActions(isCompact: Boolean): @Composable (@Composable RowScope.() -> Unit) -> Unit =
        { actions ->
            Row(
                modifier = Modifier.padding(
                    if (!isCompact || CuentoApplicationTheme.localWindowSizeClass.current == WindowWidthSizeClass.Compact) PaddingValues(horizontal = 0.dp)
                    else PaddingValues(horizontal = 26.dp)
                ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions,
            )
        }

    /**
     * Both parameters are ignored, so the logo shows whatever title or card is passed. It is 28dp
     * tall, with 40dp of side padding when isCompact is set on a non-Compact window and 14dp in
     * every other case.
     */
    fun entityLayoutTitle(isCompact: Boolean): @Composable (String, AdaptiveCardModel?) -> Unit =
        { _, _ ->
            Image(
                painter = painterResource(DrawableResourceIds2.icon_abc_logo),
                contentDescription = stringResource(StringResourceIds9.content_description_logo),
                modifier = Modifier
                    .padding(
                        if (!isCompact || CuentoApplicationTheme.localWindowSizeClass.current == WindowWidthSizeClass.Compact) PaddingValues(horizontal = 14.dp)
                        else PaddingValues(horizontal = 40.dp)
                    )
                    .height(28.dp),
            )
        }

    fun provideNoOpMaybeSource(): ServiceInstance2 = NoOpMaybeSource()

    fun provideItemStore3(): ItemStore3 = DefaultItemStore3()

    fun provideReactiveSource(): ReactiveSource = DefaultReactiveSource()

    fun provideFeedRepository(): FeedRepository = DefaultFeedRepository()

    /**
     * requireArguments throws IllegalStateException if the fragment was created without an
     * arguments bundle, so this provider fails rather than returning an empty config.
     */
    fun provideFragmentArgs(queryHelper: HomeFeedFragment): ConfigInput {
        val arguments = queryHelper.requireArguments()
        val arguments1 = ArgumentsParser.parseArguments(arguments)
        return arguments1
    }

    /**
     * In the compact case, both new styles are derived from regularStyle and the incoming
     * compactStyle is discarded. The compact style gets a 14dp scrollable tab row with 16dp/12dp
     * top/bottom padding. The regular style gets 40dp with 20dp/16dp. Otherwise each style keeps
     * its own base and gets a 0dp scrollable row through withTextStyle.
     */
    fun withPaddings(
        entityLayoutData: LayoutThemeConfiguration,
        isCompact: Boolean
    ): LayoutThemeConfiguration {
        if (isCompact) {
            val decorator = TabRowType.Scrollable(14.dp)
            val transform = ShapeDecorators.withDefaults(entityLayoutData.regularStyle, decorator, topPadding = 16.dp, bottomPadding = 12.dp)
            val decorator1 = TabRowType.Scrollable(40.dp)
            val transform1 = ShapeDecorators.withDefaults(entityLayoutData.regularStyle, decorator1, topPadding = 20.dp, bottomPadding = 16.dp)
            return entityLayoutData.copy(compactStyle = transform, regularStyle = transform1)
        }
        val compactStyle = entityLayoutData.compactStyle
        val transform2 = ShapeDecorators.withTextStyle(compactStyle, TabRowType.Scrollable(0.dp))
        val regularStyle = entityLayoutData.regularStyle
        val transform3 = ShapeDecorators.withTextStyle(regularStyle, TabRowType.Scrollable(0.dp))
        return entityLayoutData.copy(compactStyle = transform2, regularStyle = transform3)
    }

    fun provideSingleSupplier(): SingleSupplier = EmptySingleSupplier()

    fun provideServiceInstance(assets: ResourceStrings): ServiceInstance = FollowMessageFormatter(assets)

    fun provideEventBus2(): EventBus2 = DefaultEventBus2()

    fun providePlaybackController2(): PlaybackController2 = NoOpEntityActions()

    /**
     * The grid's column count comes from an integer resource, so it can vary by device
     * configuration. The fragment manager must be the one already stored in the view dependencies.
     */
    fun provideGridLayout(
        appConfig: SourceInput,
        appConfigData: ConfigInput,
        initialTab: EntityLayoutViewDependencies,
        dependency: DeviceInput
    ): ComposableContent =
        SectionFragmentAdapter(
            appConfig.source(),
            appConfigData.config(),
            dependency.getInteger(IntegerIds.prism_grid_count),
            true,
            initialTab.fragmentManager
        )

    /**
     * Every lookup completes empty, whatever key is given.
     */
    class NoOpMaybeSource : ServiceInstance2 {
        override fun lookup(accountContext: CacheKeyPair): Maybe<Any> = Maybe.empty()
    }

    /**
     * Each operation delegates to Singles helpers, and changes() returns an empty Observable, so
     * subscribers see no change events.
     */
    class NoOpEntityActions : PlaybackController2 {
        override fun save(feedLead: FeedLead): Completable = Singles.completable()

        override fun delete(feedLead: FeedLead): Completable = Singles.completable()

        override fun find(feedLead: FeedLead): Maybe<Any> = Singles.maybe()

        override fun changes(): Observable<Any> = Observable.empty()
    }
}
