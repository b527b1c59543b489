/*
 * Assembles what a home feed screen runs on: content lambdas, a filter over feed intents, the
 * presenter and view dependency bundles, a themed style, refresh requests for one section and a
 * fragment factory. The outputs feed one another. createHomeFeedController yields the view
 * dependencies that createPresenter takes as viewDependencies, sectionRefreshRequests fits its
 * refreshRequests, and createAsyncFragmentFactory fits its fragmentFactory, so those three must
 * run first. The class holds no state, and each call builds new objects from its arguments.
 */
package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable

class HomeFeedDependencies {
    fun placeholderContent() = HomeFeedLayoutLambdas.placeholderContent

    fun entityContent() = HomeFeedLayoutLambdas.entityContent

    /**
     * Keeps only LegoMviIntent items, in their original order, and drops all others; an empty
     * stream stays empty.
     */
    fun filterEntities(intents: FeedIntentStream): Observable<FeedIntent> {
        return intents.filter { intent: FeedIntent
            -> intent is LegoMviIntent
        }
    }

    fun createPresenter(
        application: Application,
        activity: AppCompatActivity,
        component: AppComponent,
        navigationComponent: NavigationComponent,
        feedCoordinator: FeedCoordinator,
        impressionRepository: ImpressionRepository,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        markSaveHandler: MarkSaveHandler,
        edRepositoryProvider: EdRepositoryProvider,
        showSnackBarHandler: ShowSnackBarHandler,
        videoPlayerPool: VideoPlayerPool,
        dismissActionHandler: DismissActionHandler,
        edEventBus: EdEventBus,
        legoEventBus: LegoEventBus,
        feedEntityAdapter: FeedEntityAdapter,
        feedAdapter: FeedAdapter,
        entityContext: EntityContext,
        courier: Courier,
        ageGatingViewConfigurationProvider: AgeGatingViewConfigurationProvider,
        section: Section,
        commentsDelegate: CommentsDelegate,
        viewDependencies: LegoEntityLayoutViewDependencies,
        fragmentFactory: ComponentFeedFragmentFactory,
        refreshRequests: Observable<RefreshRequest>,
        dynamicTextProviders: Set<DynamicTextProvider>,
    ): LegoEntityLayoutDependencies {
        // The option is fixed to true for every presenter built here.
        val mviCycleOptions = EntityLayoutMviCycleOptions(true)
        // The navigation flow, logger, settings, accounts manager and router are read from the
        // components once per call and passed on unchanged.
        val uriNavigationFlow = navigationComponent.uriNavigationFlow()
        val analyticsLogger = component.analyticsLogger()
        val settings = component.settings()
        val paidAccountsManager = component.paidAccountsManager()
        val deepLinkRouter = component.deepLinkRouter()
        // The leading arguments are positional, so their order must match the constructor's.
        // markSaveLabelProvider defers to markSaveHandler.describe only when it is invoked, and
        // headerProvider is always null.
        return LegoEntityLayoutDependencies(
            application,
            activity,
            lifecycleOwner,
            viewModelStoreOwner,
            section,
            mviCycleOptions,
            feedCoordinator,
            impressionRepository,
            commentsDelegate,
            courier,
            uriNavigationFlow,
            analyticsLogger,
            fragmentFactory,
            showSnackBarHandler,
            videoPlayerPool,
            dismissActionHandler,
            edEventBus,
            legoEventBus,
            feedEntityAdapter,
            feedAdapter,
            entityContext,
            edRepositoryProvider,
            paidAccountsManager,
            settings = settings,
            deepLinkRouter = deepLinkRouter,
            markSaveLabelProvider = { context: MarkSaveContext, response: FeedResponse ->
                markSaveHandler.describe(context, response)
            },
            headerProvider = null,
            ageGatingViewConfigurationProvider = ageGatingViewConfigurationProvider,
            viewDependencies = viewDependencies,
            refreshRequests = refreshRequests,
            dynamicTextProviders = dynamicTextProviders,
        )
    }

    /**
     * Each call builds new view dependencies with isNested set to false and the activity's support
     * fragment manager.
     */
    fun createHomeFeedController(
        activity: AppCompatActivity,
        themeConfig: ThemeConfig,
        asyncComponentFactory: HomeFeedAsyncComponentFactory,
        appBarLayoutContainerHelper: AppBarLayoutContainerHelper?,
        courier: Courier,
    ): LegoEntityLayoutViewDependencies {
        val entityContent = entityContent()
        val placeholderContent = placeholderContent()
        val supportFragmentManager = activity.supportFragmentManager
        // Wraps EntityLayoutEffectContent, which sends ResumeEvent on this courier once it enters
        // the composition, so the courier passed here is the one that receives it.
        val sectionContent = SectionContentProvider.Compose(EntityLayoutEffectContent(courier))
        return LegoEntityLayoutViewDependencies(
            asyncComponentFactory,
            themeConfig,
            entityContent = entityContent,
            placeholderContent = placeholderContent,
            isNested = false,
            sectionContent = sectionContent,
            fragmentManager = supportFragmentManager,
            appBarLayoutContainerHelper = appBarLayoutContainerHelper,
        )
    }

    fun buildStyle(baseTheme: ThemeConfig): ThemeConfig {
        // copy keeps every other theme field and replaces only the two styles, both built from
        // defaultStyle. Section headers get a fixed 14 dp padding with 16 dp top and 12 dp bottom,
        // and spaced cards get 40 dp with 20 dp top and 16 dp bottom.
        return baseTheme.copy(
            sectionHeaderStyle = ShapeDecorators.withDefaults(
                baseTheme.defaultStyle,
                Padding.Fixed(Dp(14f)),
                top = Dp(16f),
                bottom = Dp(12f),
            ),
            spacedCardStyle = ShapeDecorators.withDefaults(
                baseTheme.defaultStyle,
                Padding.Fixed(Dp(40f)),
                top = Dp(20f),
                bottom = Dp(16f),
            ),
        )
    }

    /**
     * Emits a refresh request for every event that targets the given section.
     */
    fun sectionRefreshRequests(eventBus: SectionEventBus, section: Section): Observable<RefreshRequest> {
        // Events are matched by the section id of their source. With three events of which two
        // match, two identical RefreshRequest values are emitted, and repeats are not merged.
        return eventBus.events()
            .filter { event: SectionEvent -> event.source().sectionId() == section.id() }
            .map { _: SectionEvent -> RefreshRequest }
    }

    fun createAsyncFragmentFactory(
        section: Section,
        componentFactory: HomeFeedLayoutSubcomponent.Factory,
        screenConfig: FeedScreenConfig,
    ): ComponentFeedFragmentFactory {
        // The lambda builds a new subcomponent from the screen arguments, store owner and
        // lifecycle each time the factory calls it, and returns only that subcomponent's
        // dependencies.
        return ComponentFeedFragmentFactories.create(
            section,
            screenConfig,
        ) { screenArguments: ScreenArguments, viewModelStoreOwner: ViewModelStoreOwner, lifecycle: Lifecycle ->
            componentFactory.create(screenArguments, viewModelStoreOwner, lifecycle).dependencies
        }
    }
}
