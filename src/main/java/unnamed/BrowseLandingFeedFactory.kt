/*
 * Assembles the objects a component feed screen needs from injected app-level providers, and holds
 * no state of its own. ScreenArguments come from the holder's argument bundle. createFeedAdapter
 * packages theme, paging, navigation, lifecycle and view-pool pieces into
 * ComponentFeedViewDependencies. createFragmentDependencies then takes that result together with
 * the ScreenArguments to build ComponentFeedDependencies. observeFeed watches a component source
 * by the same arguments' id, and buildPaddingSpec yields an ActionScope, the type
 * createFeedAdapter accepts.
 */
package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import io.reactivex.Observable

class BrowseLandingFeedFactory {

    /**
     * Converts the holder's argument bundle into ScreenArguments through ArgumentsFactory; the
     * result is what createFragmentDependencies and observeFeed later take.
     */
    fun extractArguments(fragment: ActivityHolder): ScreenArguments {
        val args = fragment.requireArguments()
        return ArgumentsFactory.fromBundle(args)
    }

    fun createFeedAdapter(
        fragment: ActivityHolder,
        appComponent: AppComponent3,
        actionHandler: ComponentActionHandler,
        feedConfig: FeedConfig2,
        actionScope: ActionScope,
        paginator: FeedPaginator,
        navigationHost: NavigationHost,
        analytics: FeedAnalytics,
        tracking: FeedTracking
    ): ComponentFeedViewDependencies {
        val theme = ComponentFeedViewDependencies.ThemeConfiguration(feedConfig = feedConfig, analytics = analytics, tracking = tracking)
        val lifecycle = fragment.lifecycle
        val fb = appComponent.recycledViewPool()


        // The lifecycle and the child fragment manager both come from the holder passed in, and
        // the handle lambda passes both of its arguments unchanged to actionHandler.resolve.
        return ComponentFeedViewDependencies(
            theme = theme,
            actionScope = actionScope,
            nav = navigationHost,
            pag = paginator,
            handle = { x, l ->  actionHandler.resolve(x, l) },
            lf = lifecycle,
            fm = fragment.childFragmentManager,
            recycledViewPool = fb
        )
    }

    fun createFragmentDependencies(
        application: Application,
        activity: AppCompatActivity,
        fragment: ActivityHolder,
        dependency: Dependency2,
        appComponent: AppComponent3,
        sourceInput: SourceInput,
        componentRegistry: ComponentRegistry,
        fragmentDependencies: FragmentComponentDependencies,
        pathEvaluatorProvider: JsonPathEvaluatorProvider,
        shareApplicationData: ShareApplicationData,
        uriHandlerChain: UriHandlerChain,
        uriBuilder: UriBuilder,
        feedConfiguration: ComponentFeedConfiguration,
        valueMapper: ValueMapping.ValueMapper,
        advertisingIdSupplier: AdvertisingIdSupplier,
        courier: Courier,
        feedViewDependencies: ComponentFeedViewDependencies,
        screenArguments: ScreenArguments,
        observable: Observable<Any>
    ): ComponentFeedDependencies {
        val expectedArgs =
            Pair(dependency.client(), appComponent.imageManager()).let { (cs, ms) ->
                val overflowDetailFactory = OverflowDetailFactory(uriBuilder, appComponent.clientApp())

                // Values are pulled at call time from the app component, component registry,
                // source input and fragment dependencies; the page size is fixed at 50 items and
                // the state-change callback ignores its Boolean argument.
                ComponentFeedDependencies(advertisingInfoProvider = activity, advertisingIdSupplier = advertisingIdSupplier,
                    networkQueue = feedViewDependencies, gson = courier,
                    imageManager = ms, client = cs,
                    clientApp = appComponent.clientApp(), ads = screenArguments,
                    applicationTrackingConfiguration = appComponent.applicationTrackingConfiguration(),
                    serviceManager = componentRegistry.serviceManager(),
                    jsonPathEvaluator = pathEvaluatorProvider.jsonPathEvaluator(),
                    componentRegistry = componentRegistry.registry(),
                    pathEvaluator = componentRegistry.pathEvaluator(), simulcastSchedule = sourceInput.simulcastSchedule(),
                    commentTranslations = componentRegistry.commentTranslations(),
                    countdownDataEvent = componentRegistry.countdownDataEvent(),
                    sharedPreferencesProvider = componentRegistry.sharedPreferencesProvider(),
                    messageFormatter = componentRegistry.messageFormatter(),
                    videoAd = fragmentDependencies.videoAd(),
                    castMessages = sourceInput.castMessages(), episodeTimeData = sourceInput.episodeTimeData(),
                    signal = observable,
                    itemLoader = appComponent.itemLoader(),
                    overflowDetailFactory = overflowDetailFactory,
                    valueMapper = valueMapper, application = application, uriHandlerChain =  uriHandlerChain,
                    fragment = fragment, pageSize = 50, shareApplicationData = shareApplicationData,
                    onStateChanged = { _: Boolean -> }, feedConfiguration = feedConfiguration
                )
            }
        return expectedArgs
    }

    /**
     * Each UiEvent for the screen's id is mapped to the single EmptyAction object, so subscribers
     * learn only that an event arrived, not what it contained.
     */
    fun observeFeed(source: ComponentSource, arguments: ScreenArguments): Observable<EmptyAction> =
        source.observe(arguments.id())
            .map(::mapToEmpty)

    companion object {

        private fun mapToEmpty(event: UiEvent): EmptyAction = EmptyAction
    }

    /**
     * Standard spacing uses 20dp at start, end and bottom with a 16dp gap; expanded spacing uses
     * 120dp on each side, 24dp at the bottom and a 24dp gap.
     */
    fun buildPaddingSpec(configuration: ListFactoryConfiguration): ActionScope {
        val containerThemes =
            ContainerThemes(
                standard = ContainerThemes.SpacingValues(PaddingValues(start = (20.0f).dp, end = (20.0f).dp, bottom = (20.0f).dp), (16.0f).dp),
                expanded = ContainerThemes.SpacingValues(PaddingValues(start = 120.0.dp, end = 120.0.dp, bottom = 24.0.dp), 24.0.dp)
            )
        // The decorator ignores its FeedLead argument and returns containerThemes.current() on
        // every call, while the given configuration is passed as the spacer.
        return ContainerListFactory(theme = containerThemes,
            decorator = TopLevelContainerDecorator(composableContent = { _: FeedLead -> containerThemes.current() }),
            spacer = configuration
        )
    }
}
