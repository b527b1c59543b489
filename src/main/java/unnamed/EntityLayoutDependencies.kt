/*
 * Holds everything an entity layout screen needs: it passes constructor values straight through
 * and builds a few helpers on first use. Eager helpers are made from the application at
 * construction. Lazy ones are tied to the activity and the view model store owner. The navigation
 * dependencies force the activity helper. The courier reads the view model only when its value is
 * asked for. Each Kotlin lazy here uses the default synchronized mode, so each helper is created
 * at most once for a given instance, even with concurrent first calls.
 */
package unnamed

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.cuento.entity.layout.data.RefreshTrigger
import io.reactivex.Observable
import unnamed.ValueState.ValueMapper

/**
 * Being a data class, equals, hashCode and copy use only the constructor properties, so the lazy
 * helpers play no part in equality. A copy() starts with fresh, unbuilt helpers.
 */
data class EntityLayoutDependencies(

    private val application: Application,
    private val activity: AppCompatActivity,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    val arguments: ConfigInput,
    val cycleOptions: MviCycleOptions = MviCycleOptions(),
    val shareApplicationData: ShareApplicationData,
    val deepLinkFactory: UriHandlerChain,
    val configuration: EntityLayoutConfiguration,
    val parentCourier: Courier,
    val breadCrumber: AnalyticsLogger2,
    private val repository: Repository,
    val sectionComposable: ComposableContent,
    val bookmarkPersonalizationRepository: ItemStore2,
    private val followPersonalizationRepository: ItemStore3,
    private val progressPersonalizationRepository: PlaybackController2,
    val downloadPersonalizationRepository: FeedSession,
    private val navigationPersonalizationRepository: SingleSupplier,
    private val playbackPersonalizationRepository: EventBus2,
    private val followingCountPersonalizationRepository: ReactiveSource,
    private val interestBasedRecommendationsPersonalizationRepository: FeedRepository,
    private val fetchContentRepository: ServiceInstance2,
    private val downloadSettingsPreferenceRepository: DownloadController2,
    val refreshTrigger: RefreshTrigger = RefreshTrigger { emptyRefreshTrigger() },
    val onDemandRefreshTrigger: TabStyle = TabStyle { emptyOnDemandRefreshTrigger() },
    val defaultPersonalizationFactory: ValueMapper = ValueMapper { emptyMap<Any?, Any?>() },
    val updateComponentDataWithContent: FeedTransformer = FeedTransformer { contentState, _ ->
        contentState
    },
    val entitlementRepository: ObservableSource2,
    val identityRepository: AuthClient,
    val personalizationMessageFunction: Function2<*, *, *>,
    val shareMenuItemProvider: ResultMapper2 = DefaultResultMapper(),
    val settingsNavigator: SessionStore = DefaultSessionStore(),
    val doOnRefresh: () -> Unit = { doNothing() },
    val entityDeeplinkFactory: TitleFormatter = EmptyUriResolver(),
    val castViewInflater: ViewStubCallback? = null,
    val displayOptionEvents: Observable<*> = Observable.empty<Unit>(),
    val telemetryContextContentReferenceSource: Resolver2 = EmptyContentReferenceSource(),
    val pageNameProviderOverride: PageNameProvider? = null,
    val backStackMonitor: TopOnBackNavigationTracker,
    private val toolbarHelper: LoadingListener? = null,
    private val viewDependencies: EntityLayoutViewDependencies,
    val scrollToTopEvents: Observable<*> = Observable.empty<Unit>(),
    val systemEventRelay: EventBus = EventBus(),
    val additionalIntentSources: Set<*> = emptySet<Unit>(),
    val viewStateObserver: Observer? = null
) : EntityLayout.Dependencies {

    // These private helpers back the constructor defaults: the default refresh sources complete at
    // once without emitting, and the default refresh callback does nothing.
    companion object {

        private fun emptyRefreshTrigger(): Observable<*> = Observable.empty<Unit>()

        private fun emptyOnDemandRefreshTrigger(): Observable<*> = Observable.empty<Unit>()

        private fun doNothing() = Unit
    }

    // Built eagerly, so every construction or copy() creates a new one from the application,
    // whether or not it is read.
    private val applicationHelper = DeviceInput(application)

    // Built eagerly, and the same instance is handed to EntityDependencies when the navigation
    // dependencies are first built.
    private val applicationStore = ResourceStrings(application)

    // Created on the first call to getContentHolder() or getDependencies(), whichever comes first,
    // and reused after that, so both callers see one ActivityHelper per instance.
    private val contentHolder = lazy {
        ActivityHelper(activity)
    }

    // Building these also forces contentHolder, so the ActivityHelper exists once
    // getDependencies() first returns.
    private val navigationDependencies = lazy {
        EntityDependencies(
            activity = activity,
            repository = contentHolder.value,
            applicationStore = applicationStore
        )
    }

    // ViewModelProvider returns the CardItemViewModel already kept in the owner's store if one
    // exists, so instances that share a store share the view model. withPageNameProvider is
    // applied with the override, which may be null.
    private val viewModel = lazy {
        ViewModelProvider(viewModelStoreOwner).get(
            CardItemViewModel::class.java
        ).withPageNameProvider(pageNameProviderOverride)
    }

    // Java callers see this method as toolbarHelper() rather than getToolbarHelper(). It returns
    // null when no helper was passed in.
    @JvmName("toolbarHelper")
    fun getToolbarHelper(): LoadingListener? {
        return toolbarHelper
    }

    // Building the LazyValue does not touch the view model. Only its lambda does, when
    // courierContext() is actually needed.
    private val lazyCourier = lazy {
        LazyValue(parentCourier) {
            viewModel.value.courierContext()
        }
    }

    override fun getIdentifier(): Any {
        return arguments.getIdentifier()
    }

    fun getApplication(): Application {
        return application
    }

    fun getLazyCourier(): Courier {
        return lazyCourier.value
    }

    fun getContentHolder(): ActivityHelper {
        return contentHolder.value
    }

    fun getRepository(): Repository {
        return repository
    }

    fun getDependencies(): EntityDependencies {
        return navigationDependencies.value
    }

    fun getNavigationPersonalizationRepository(): SingleSupplier {
        return navigationPersonalizationRepository
    }

    fun getPlaybackPersonalizationRepository(): EventBus2 {
        return playbackPersonalizationRepository
    }

    fun getInterestBasedRecommendationsPersonalizationRepository(): FeedRepository {
        return interestBasedRecommendationsPersonalizationRepository
    }

    // An explicit lifecycle owner takes precedence. Without one, the activity's lifecycle is used.
    override fun getLifecycle(): Lifecycle {
        return lifecycleOwner?.lifecycle ?: activity.lifecycle
    }

    fun getViewModel(): CardItemViewModel {
        return viewModel.value
    }

    // Comes from the same owner the view model lazy uses, so the store exposed here is the one
    // holding that view model.
    override fun getViewModelStore(): ViewModelStore {
        return viewModelStoreOwner.viewModelStore
    }

    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreOwner
    }

    fun getFollowPersonalizationRepository(): ItemStore3 {
        return followPersonalizationRepository
    }

    fun getFollowingCountPersonalizationRepository(): ReactiveSource {
        return followingCountPersonalizationRepository
    }

    fun getFetchContentRepository(): ServiceInstance2 {
        return fetchContentRepository
    }

    fun getDownloadSettingsPreferenceRepository(): DownloadController2 {
        return downloadSettingsPreferenceRepository
    }

    fun getProgressPersonalizationRepository(): PlaybackController2 {
        return progressPersonalizationRepository
    }

    fun getActivity(): AppCompatActivity {
        return activity
    }

    // Java callers see this method as viewDependencies().
    @JvmName("viewDependencies")
    fun getViewDependencies(): EntityLayoutViewDependencies {
        return viewDependencies
    }
}
