package unnamed

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.home.feed.injection.compose.HomeFeedLayoutSubcomponent
import com.evtetec.abcnews.home.mynews.compose.MyNewsLayoutSubcomponent
import com.evtetec.abcnews.home.watch.compose.WatchFeedLayoutSubcomponent
import com.evtetec.abcnews.home.weather.compose.WeatherLayoutSubcomponent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The layout subcomponents of one home screen's composed tabs, written by hand (no annotation
 * processor runs over the tree). Each tab's content (HomeLayoutProvider and the others) registers
 * its subcomponent's factory provider here and gets a factory that builds the tab layout's
 * [EntityLayoutDependencies] for [activity] from the app component. A screen that shows one layout
 * (the topic screen) takes its dependencies from [dependencies] the same way, with its own layouts
 * and header.
 *
 * The layout comes from the content API ([layouts]); each section's body is its feed screen
 * ([HomeFeedScreen], its feed from [AppComponent3.sectionFeeds], its cards drawn by the app's card
 * catalogue); a tapped card's link goes to the screen's [links]. The layout's personalization stores
 * (bookmarks, follows, progress, downloads, recommendations) are not in the build yet: each store
 * holds nothing (a lookup finds nothing, a change never comes, a write is dropped).
 */
class HomeLayoutComponents(
    private val activity: AppCompatActivity,
    private val appComponent: AppComponent3,
) : ComponentListener {

    /** The screen's link chain (the home screen's injector sets it): where a tapped card's link goes. */
    var links: UriHandlerChain = UriHandlerChain(emptyList())

    private val catalog by lazy {
        appComponent.componentCatalog { action ->
            links.resolve(action.uri)?.invoke() ?: Log.w("HomeLayoutComponents", "no screen takes the link ${action.uri}")
        }
    }

    override fun register(provider: Any?) {
        when (provider) {
            is HomeFeedLayoutSubcomponent.Factory.Provider -> provider.factory = HomeFeedLayoutSubcomponent.Factory { input, store, owner ->
                object : HomeFeedLayoutSubcomponent {
                    override val dependencies = dependencies(input, store, owner)
                }
            }
            is WatchFeedLayoutSubcomponent.Factory.Provider -> provider.factory = WatchFeedLayoutSubcomponent.Factory { input, store, owner ->
                object : WatchFeedLayoutSubcomponent {
                    override val dependencies = dependencies(input, store, owner)
                }
            }
            is MyNewsLayoutSubcomponent.Factory.Provider -> provider.factory = MyNewsLayoutSubcomponent.Factory { input, store, owner ->
                object : MyNewsLayoutSubcomponent {
                    override val dependencies = dependencies(input, store, owner)
                }
            }
            is WeatherLayoutSubcomponent.Factory.Provider -> provider.factory = WeatherLayoutSubcomponent.Factory { input, store, owner ->
                object : WeatherLayoutSubcomponent {
                    override val dependencies = dependencies(input, store, owner, weatherLayouts, weatherHeader)
                }
            }
        }
    }

    internal fun dependencies(
        input: ConfigInput,
        store: ViewModelStoreOwner,
        owner: LifecycleOwner,
        repository: Repository = layouts,
        header: @Composable (FeedLead, (Any) -> Unit) -> Unit = EntityLayoutComposables.navigationContent,
    ) = EntityLayoutDependencies(
        application = activity.application,
        activity = activity,
        lifecycleOwner = owner,
        viewModelStoreOwner = store,
        arguments = input,
        shareApplicationData = appComponent.shareApplicationData,
        deepLinkFactory = links,
        configuration = EntityLayoutConfiguration(),
        parentCourier = appComponent.courier,
        breadCrumber = appComponent.datadogLogger,
        repository = repository,
        sectionComposable = SectionComposablesKt.createSectionComposable(input, null) { arguments, _, _ ->
            HomeFeedScreen(arguments as ScreenArguments, appComponent.sectionFeeds, catalog, appComponent.componentUpdates)
        },
        bookmarkPersonalizationRepository = NoBookmarks,
        followPersonalizationRepository = NoFollows,
        progressPersonalizationRepository = NoProgress,
        downloadPersonalizationRepository = NoDownloads,
        navigationPersonalizationRepository = SingleSupplier { Single.error<Any>(NoSuchElementException("no navigation history")) },
        playbackPersonalizationRepository = EventBus2(),
        followingCountPersonalizationRepository = NoFollowingCount,
        interestBasedRecommendationsPersonalizationRepository = object : FeedRepository {},
        fetchContentRepository = ServiceInstance2 { Maybe.empty<Any>() },
        downloadSettingsPreferenceRepository = NoDownloads,
        entitlementRepository = ObservableSource2 { Observable.never<Any>() },
        identityRepository = appComponent.authClient,
        personalizationMessageFunction = { _: Any?, _: Any? -> "" },
        settingsNavigator = IntentLauncher2(activity),
        backStackMonitor = appComponent.backStackMonitor,
        viewDependencies = EntityLayoutViewDependencies(
            applicationTheme = CuentoApplicationThemeConfiguration(),
            themeConfiguration = LayoutThemeConfiguration(DefaultLayoutColors.create(), DefaultLayoutColors.create(), AbcStyleSet(DefaultFeedSpec()), AbcStyleSet(DefaultFeedSpec())),
            header = header,
            fragmentManager = activity.supportFragmentManager,
        ),
    )

    /**
     * The tab layouts at the content API: a layout's id is its address relative to the API's base
     * URL (the app component's setting), its nav key's query parameters go along. The layout is
     * mapped as the entity layout repository maps it (its header card by the card mapper).
     */
    private val layouts = object : LayoutFetcher() {
        @Suppress("UNCHECKED_CAST")
        override fun fetchRemote(routeId: String, queryParams: Map<*, *>?): Single<*> =
            appComponent.entityLayoutApi.layout(routeId, options = (queryParams as Map<String, String>?).orEmpty())
                .map { LayoutMappers.toLayoutModel(it.layout) }
    }

    /** The weather tab's layouts: the layout at its route with its weather hero's forecast as header. */
    private val weatherLayouts = object : LayoutFetcher() {
        override fun fetchRemote(routeId: String, queryParams: Map<*, *>?): Single<*> = appComponent.weatherLayouts.fetchLayout(routeId)
    }

    /** The weather tab's header: the forecast, drawn by the weather module binder. */
    private val weatherHeader: @Composable (FeedLead, (Any) -> Unit) -> Unit = { lead, onAction ->
        AbcWeatherModuleComponentBinder { onAction(it) }.Bind(lead)
    }

    private object NoBookmarks : ItemStore2 {
        override fun save(item: FeedLead): Completable = Completable.complete()
        override fun delete(item: FeedLead): Completable = Completable.complete()
        override fun load(item: FeedLead): Single<*> = Single.error<Any>(NoSuchElementException("not bookmarked"))
        override fun observeChanges(): Observable<*> = Observable.never<Any>()
    }

    private object NoFollows : ItemStore3 {
        override fun save(lead: FeedLead): Completable = Completable.complete()
        override fun load(lead: FeedLead): Single<*> = Single.error<Any>(NoSuchElementException("not followed"))
        override fun addOrUpdate(lead: ComponentContent.CacheKeyPair): Completable = Completable.complete()
        override fun remove(lead: FeedLead): Completable = Completable.complete()
        override fun observeAll(): Observable<*> = Observable.never<Any>()
        override fun removeEntry(entry: ComponentContent.CacheKeyPair): Completable = Completable.complete()
    }

    private object NoProgress : PlaybackController2 {
        override fun onEventMaybe(lead: FeedLead): Maybe<*> = Maybe.empty<Any>()
        override fun onEventCompletable(lead: FeedLead): Completable = Completable.complete()
        override fun onRequestCompletable(lead: FeedLead): Completable = Completable.complete()
        override fun observeEvents(): Observable<*> = Observable.never<Any>()
    }

    private object NoDownloads : FeedSession, DownloadController2 {
        override fun items(keyPair: ComponentContent.CacheKeyPair): Observable<*> = Observable.empty<Any>()
        override fun firstItem(keyPair: ComponentContent.CacheKeyPair): Maybe<*> = Maybe.empty<Any>()
        override fun updates(keyPair: ComponentContent.CacheKeyPair): Observable<*> = Observable.never<Any>()
        override fun sync(keyPair: ComponentContent.CacheKeyPair): Completable = Completable.complete()
        override fun observeAll(): Observable<*> = Observable.never<Any>()
        override fun refresh(keyPair: ComponentContent.CacheKeyPair): Completable = Completable.complete()
        override fun fetchState(): Single<*> = Single.just(emptyList<Any>())
        override fun download(video: VideoDescriptor): Completable = Completable.complete()
        override fun deleteDownload(video: VideoDescriptor): Completable = Completable.complete()
    }

    private object NoFollowingCount : ReactiveSource {
        override fun asObservable(): Observable<*> = Observable.just(0)
        override fun asSingle(): Single<*> = Single.just(0)
    }
}
