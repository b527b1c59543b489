package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Dependencies needed to build a component feed screen.
 */
data class ComponentFeedDependencies(
  val application: Application,
  val activity: AppCompatActivity,
  val viewModelStoreOwner: ViewModelStoreOwner,

  /**
   * A stream of home tab navigation events.
   */
  val homeTabNavigationSubject: EventSubject = PublishSubject.create(),

  /**
   * Input arguments for the screen.
   */
  val arguments: ScreenArguments,

  /**
   * Options that define how cycle operations behave.
   */
  val cycleOptions: MviCycleOptions = MviCycleOptions(),

  /**
   * A [ContentRepository] that provides the content components rendered in this feed.
   */
  val componentFeedRepository: ContentRepository,

  /**
   * An optional item count to use as the "limit" on component feed requests.
   */
  val paginationRequestItemCount: Int? = 50,

  /**
   * Provides the initial filter options.
   */
  val initialFilterOptionRepository: FilterOptionRepository = EmptyFilterOptionRepository(),

  /**
   * Provides the initial sort options.
   */
  val initialSortOptionRepository: NamePriorityRepository = EmptyCompletableProvider(),

  /**
   * Provides the initial library view options.
   */
  val initialLibraryViewOptionRepository: LibraryViewOptionRepository = CompletableProvider(),

  /* The transformer for filter items to the format required.
  */
  val filterQueryParameterTransformer: FilterQueryParameterTransformer = EmptyFormatter2(),

  /**
   * Contextual information to supply to the component cell repository for configuration.
   */
  val componentConfigurationContext: ComponentConfigurationContext? = null,

  /**
   * A repository for updates to component configurations.
   */
  val componentUpdatesRepository: Presenter = NoOpDataSource(),

  /**
   * Decides whether content should be fetched. By default nothing is fetched.
   */
  val fetchContentPredicate: PredicateFilter = PredicateFilter { _ -> false },

  /**
   * A repository for fetched content.
   */
  val fetchContentRepository: ServiceInstance2 = EmptyMaybeProvider(),

  /**
   * [updateComponentDataWithContent] defines rules for how freshly fetched component data should
   * update existing configuration.
   */
  val updateComponentDataWithContent: ComponentDataUpdater = UnsupportedTransformer(),

  /**
   * A callback invoked when new content has been loaded.
   */
  val onContentLoaded: (List<Any>, ContentLoadSource) -> Unit = { _, _ -> },

  /**
   * A repository for layout section configurations.
   */
  val layoutSectionRepository: StringLoader = EmptyStringLoader(),

  /**
   * Action handlers that process component actions.
   */
  val componentActionHandlers: List<GenericActionHandler> = emptyList(),
  val componentActionHandlerFactory: ((Any) -> GenericActionHandler)? = null,

  /**
   * Supplies a stream of events that trigger a refresh of the current screen's content.
   */
  val lifecycleRefreshTrigger: LifecycleRefreshTrigger = LifecycleRefreshTrigger { Observable.empty() },

  /**
   * Dependencies for components to view their data within a feed view.
   */
  val viewDependencies: ComponentFeedViewDependencies = ComponentFeedViewDependencies(),

  /**
   * A courier of events sent to the parent.
   */
  val parentCourier: Courier = NoOpCourier,

  /**
   * A logger for breadcrumb analytics events.
   */
  val breadCrumber: AnalyticsLogger2 = DefaultAnalyticsLogger(),

  /**
   * Dependencies for features related to application sharing.
   */
  val shareApplicationData: ShareApplicationData = ShareApplicationData(),

  /**
   * Provides current entitlement information.
   */
  val entitlementRepository: ObservableSource2 = DefaultObservableSource(),

  /**
   * An observer of changes to the user's authorization state.
   */
  val authorizationChanges: Style = EmptyObservableSupplier(),

  /**
   * An observer of changes to the top overlay container.
   */
  val topOverlayContainerSubject: EventSubject = PublishSubject.create(),

  val refreshHandler: (Boolean) -> Unit = {},

  /**
   * Configurations for various component-related features of the view.
   */
  val componentFeedConfiguration: ComponentFeedConfiguration = ComponentFeedConfiguration(),

  /**
   * A factory for deep link objects.
   */
  val deepLinkFactory: UriHandlerChain = UriHandlerChain(emptyList()),

  /**
   * The group of parsers to attempt to resolve a received Uri into a single Action.
   */
  val localDeepLinkParsers: Set<InternalDeepLinkParser> = emptySet(),

  /**
   * The object that builds internal destinations.
   */
  val internalDestinationBuilder: InternalDestination.Builder = InternalDestination.DefaultInternalDestinationBuilder(),

  /**
   * Handles Uri based navigation, by default through the local deep link parsers.
   */
  val externalNavigator: UriCallback = UriCallbackImpl(
    UriHandlerChain(
      localDeepLinkParsers.toList(),
      deepLinkFactory,
    ),
  ),

  /**
   * Decides whether personalization data should be fetched.
   */
  val fetchPersonalizationPredicate: Navigator3 = Navigator3 { _ -> false },

  /**
   * The object that builds the default personalization attributes.
   */
  val defaultPersonalizationFactory: AttributeValue.FeedFactoryBuilder = AttributeValue.FeedFactoryBuilder { _ -> emptyMap() },

  /**
   * Repositories for personalization data.
   */
  val bookmarkPersonalizationRepository: ItemStore2 = EmptyItemStore2(),
  val followPersonalizationRepository: ItemStore3 = EmptyItemStore3(),
  val followingCountPersonalizationRepository: ReactiveSource = EmptyReactiveSource(),
  val interestBasedRecommendationsPersonalizationRepository: FeedRepository = EmptyFeedRepository(),
  val playerSchedulePersonalizationRepository: ItemLoader = EmptyItemLoader(),
  val progressPersonalizationRepository: PlaybackController2 = NullEventHandler(),
  val hideProgressPersonalizationRepository: HideProgressPersonalizationRepository = EmptyRequestHandler(),
  val downloadPersonalizationRepository: FeedSession = EmptyResultProvider(),
  val navigationPersonalizationRepository: SingleSupplier = EmptySingleSupplier(),
  val playbackPersonalizationRepository: EventBus2 = EmptyEventBus2(),

  /**
   * A factory object for the filter menu fragment.
   */
  val filterMenuFragmentFactory: Colors = FragmentFactory3(),

  /**
   * A factory object for the sorting menu fragment.
   */
  val sortMenuFragmentFactory: Dimens = DefaultDimens(),

  /**
   * A factory object for the view menu fragment.
   */
  val viewMenuFragmentFactory: Fonts = DefaultFonts(),

  /**
   * This is the [SingleSourceProvider] to fetch details of additional components that are used to populate
   * the additional action overflow menu.
   */
  val overflowComponentDetailList: SingleSourceProvider = SingleProvider3(),

  /**
   * Decides which ad slots are rendered.
   */
  val adSlotFilterPredicate: EnabledFlagSource = EnabledFlagSource.AlwaysDisabled(),

  /**
   * Used to manage user download setting preferences.
   */
  val downloadSettingsPreferenceRepository: DownloadController2 = DefaultDownloadController(),

  /**
   * Used to map component actions to internal action handlers for processing.
   */
  val componentActionMapper: EventContext = DefaultEventContext(),

  /**
   * Used to create intents for pages that are triggered by appended actions.
   */
  val appendPageIntentFactory: ViewFactory2 = DefaultViewFactory(),

  /**
   * A [Observable] stream that emits events when the user requests to scroll to top.
   */
  val scrollToTopEvents: Observable<Unit> = Observable.empty(),

  /**
   * A system event relay bus that broadcasts system events.
   */
  val systemEventRelay: EventBus = EventBus(),

  /**
   * Additional intent sources for the screen.
   */
  val additionalIntentSources: Set<@JvmSuppressWildcards IntentSource> = emptySet(),

  /**
   * Observer of the feed's view state.
   */
  val viewStateObserver: ViewStateObserver? = null,

  val onComponentClick: UnitEvent.() -> Unit = { },

) : Screen.Dependencies {

  // The screen is keyed by the section from its arguments, and defaultIdentifier is used only when
  // that section is null. A non-null section always wins, whatever its value. This is a computed
  // getter, so it is re-read from arguments on every access. Like the other body properties, it is
  // not part of the data class's equals, hashCode or copy parameters, which compare only
  // constructor values.
  override val identifier: Any
    get() = arguments.section ?: arguments.defaultIdentifier

  // The lifecycle is taken from viewDependencies, not from the activity held in this class. So the
  // screen follows whatever lifecycle those view dependencies expose. When viewDependencies keeps
  // its default, the lifecycle is the one that default instance provides. Replacing
  // viewDependencies through copy changes the lifecycle the screen observes.
  override val lifecycle: Lifecycle
    get() = viewDependencies.lifecycle

  // ViewModels are scoped to viewModelStoreOwner, which may be a different owner than the activity
  // passed alongside it. Passing the activity as the owner would make these ViewModels share the
  // activity's store and outlive this screen's own scope. The store is looked up on each access
  // rather than captured at construction, unlike appStateMonitor, activityHelper and
  // activityViewModelFactory below, which are built once per instance, including once per copy.
  override val viewModelStore: ViewModelStore
    get() = viewModelStoreOwner.viewModelStore

  /**
   * An object that lets you monitor the app's running state.
   */
  val appStateMonitor = AppStateMonitor(application)

  /**
   * A helper class that lets you run Activity operations.
   */
  val activityHelper = ActivityHelper(activity)

  /**
   * A factory object for reviving ViewModel objects bound to an Activity.
   */
  val activityViewModelFactory = ActivityViewModelFactory(
    activity = activity,
    activityHelper = activityHelper,
    appStateMonitor = appStateMonitor,
  )
}
