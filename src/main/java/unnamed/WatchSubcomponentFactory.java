/*
 * Builds the watch screen's object graph: a playback pipeline, a sticky video player binder, the
 * playlist presenter, a component registry and router, the HomeFeedScreen, and the event streams
 * it consumes. Navigation states outside the Watch route become a Hidden screen event and playlist
 * items become refresh signals, through small static helpers that the lambdas call. Some providers
 * take the output of others, e.g. createRouter takes the player binder and createVideoScreen takes
 * the playlist presenter, so those must be built first.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatchSubcomponentFactory {

    /**
     * Every navigation state maps to the same Hidden event; the state itself is not inspected.
     */
    public static ScreenEvent navigationEvent(NavigationState state) {
        return ScreenEvent.Hidden.INSTANCE;
    }

    /**
     * Each playlist item collapses to the single ScreenRefresh instance, so only the arrival of an
     * item matters.
     */
    public static ScreenRefresh playlistRefresh(StreamItem item) {
        return ScreenRefresh.INSTANCE;
    }

    /**
     * Discards the flag callback's value, so the screen's boolean listener does nothing.
     */
    public static Unit ignoreFlag(boolean flag) {
        return Unit.INSTANCE;
    }

    /**
     * Item key for the presenter, delegated entirely to the action handler's computeKey.
     */
    public static String resolveKey(ComponentActionHandler watchActionHandler, ComponentData component, ComponentContext context) {
        return watchActionHandler.computeKey(component, context);
    }

    /**
     * These helpers apply a Kotlin Function1 and cast the result; a mapper returning another type
     * fails with ClassCastException, and the predicate's Boolean is unboxed, so a null result
     * throws NullPointerException.
     */
    public static ScreenEvent applyEventMapper(Function1 mapper, Object value) {
        return (ScreenEvent) mapper.invoke(value);
    }

    public static boolean applyPredicate(Function1 predicate, Object value) {
        return (Boolean) predicate.invoke(value);
    }

    public static ScreenRefresh applyRefreshMapper(Function1 mapper, Object value) {
        return (ScreenRefresh) mapper.invoke(value);
    }

    // True when the current route is any screen other than "Watch".
    public static boolean isOutsideWatch(NavigationState state) {
        return !Equality.areEqual(state.getRoute().getName(), "Watch");
    }

    /**
     * The pipeline takes the same four inputs in a different order: the mute flag first, then
     * dimensions, feature flags and logger.
     */
    public final PlaybackState3 newSession(FeatureFlags watchFeatureFlags, ResourceStrings watchDimensionProvider, Logger3 watchLogger, boolean watchMuteByDefaultFlag) {
        return new PipelineFactory(watchMuteByDefaultFlag, watchDimensionProvider, watchFeatureFlags, watchLogger);
    }

    public final ComponentBinder.ComponentBinder createPlayerBuilder(
        PlaybackFactory videoPlayerFactory, PlaybackSession2 videoSession,
        NavigationHost watchNavigation,
        PlaybackCallback videoPlayer, PlaybackCallback adManager,
        ComponentBuilder watchScreenBuilder, PlaybackTarget watchPlayerView,
        FeedDependencies watchConfig, PlaybackEventLog watchAnalytics,
        BehaviorSubject navigationState) {

        // The binder gets the route mapper from navigation and the status from the screen builder;
        // its options come from the remote "videoPlaylist" setting, parsed and resolved by
        // ConfigValues.
        return new StickyVideoPlayerBinder(
            videoPlayerFactory,
            watchNavigation.getRouteMapper(),
            videoSession,
            videoPlayer,
            watchScreenBuilder.getStatus(),
            adManager,
            watchPlayerView,
            watchAnalytics,
            navigationState,
            new PlaybackOptions(false, false,
                ConfigValues.resolve(ConfigValues.parse(watchConfig.getRemoteSettings().get("videoPlaylist"))), 3, null),
            watchConfig.getTimeline()
        );
    }

    /**
     * Arguments are read from the activity holder's required bundle.
     */
    public final ScreenArguments provideVideoArguments(ActivityHolder watchActivity) {
        return ArgumentsFactory.fromBundle(watchActivity.requireArguments());
    }

    public final FeedPresenter createPlaylistPresenter(
        ActivityHolder watchHost, FeedDependencies watchConfig,
        ComponentActionHandler watchActionHandler, FeedConfig2 watchPresenter,
        ActionScope coroutineScope, FeedPaginator playlistUseCase,
        NavigationHost navigator, FeedAnalytics watchNavigationEvents,
        FeedTracking playlistAnalytics, ComponentCatalog componentRouter) {

        // Items render through an adapter over the component router, and each item's key comes
        // from resolveKey via the action handler; the remaining positions are left null.
        CatalogAdapter watchAdapter = new CatalogAdapter(componentRouter);
        FeedPresenter.FeedPresenterOptions options = new FeedPresenter.FeedPresenterOptions(watchPresenter, watchNavigationEvents, playlistAnalytics, null, 8, null);
        return new FeedPresenter(
            options, null, coroutineScope, null, navigator,
            playlistUseCase, watchAdapter,
            null, null, (component, context) -> resolveKey(watchActionHandler, (ComponentData) component, (ComponentContext) context),
            watchHost.getLifecycle(), watchHost.getChildFragmentManager(),
            watchConfig.getDeepLinkHandler(), null, null, null, null, null, 254346, null
        );
    }

    public final ComponentCatalog.ComponentFactory createTypeRegistry(
        NavigationHost navigator, ImageIdResolver watchResourceHelper,
        ExperimentConfig watchTranslations, DeviceInfo4 watchDeviceInfo,
        ContentRenderer tagApplier, PlaybackFactory watchVideoRouter,
        ResourceStrings watchApiModule) {

        // Three card kinds get default binders, namely segmented controls, adaptive cards and
        // adaptive podcast cards, each wired with the navigator's route mapper.
        ComponentCatalog.ComponentFactory componentRouter = new ComponentCatalog.ComponentFactory();
        componentRouter.registerDefault(CardModel.Component.SegmentedControl.class,
            new SegmentedControlComponentBinder(tagApplier, navigator.getRouteMapper()));
        componentRouter.registerDefault(CardModel.Component.AdaptiveCard2.class,
            new AdaptiveCardComponentStackBinder(new AdaptiveCardStackProvider(watchTranslations, watchResourceHelper, watchDeviceInfo, watchVideoRouter, null, null,
                navigator.getRouteMapper(), watchApiModule.getString(ResourceIds.shield_verts_context), null, new PlayerCache2(false, 1, null), null, null, 3360, null)));
        componentRouter.registerDefault(CardModel.Component.AdaptivePodcastCard2.class, new AdaptivePodcastStackBinder(new ArticleModule(watchTranslations, watchResourceHelper, navigator.getRouteMapper())));
        return componentRouter;
    }

    public final HomeFeedScreen createVideoScreen(
        Application watchApplication, AppCompatActivity watchActivity, ActivityHolder watchHost,
        ContentSource2 watchComponent, FeedDependencies watchConfig,
        GridSettings tintProvider, ComponentRegistry watchContext,
        FragmentComponentDependencies attributeResolver, ThemeProvider globalTheme,
        ShareApplicationData watchAnalytics, ConfigProvider componentBuilder,
        ComponentBuilder watchScreenBuilder, boolean watchEnableAgeGating,
        UriBuilder watchUserPreferences, AppBarConfig watchShareHandler,
        AttributeValue.FeedFactoryBuilder urlCoordinator,
        PageConfig deviceProfileProvider, IntentSubject transformerPool,
        EventBus videoVolumeChannel, FeedPresenter playlistPresenter,
        ScreenArguments watchArgs, Observable videoScrollCompletedChannel,
        Set activityCompositeDisposable) {

        // The screen receives the playlist presenter and the event channels; with age gating on,
        // the component builder is wrapped in a ConfigProvider that adds an ImageUriHandler for
        // the screen builder's photo source, otherwise it is passed unchanged.
        return new HomeFeedScreen(
            watchApplication, watchActivity, watchHost, null, watchArgs, null,
            watchConfig.getConfig(), 50, null, null, null, null,
            deviceProfileProvider, null, null, watchConfig.getAnalytics(),
            null, null, null, null, null, null, playlistPresenter,
            videoVolumeChannel, watchComponent.getApiClient(), watchAnalytics,
            watchConfig.getSettings(), globalTheme.getStyle(), transformerPool,
            flag -> ignoreFlag((Boolean) flag),
            watchShareHandler,
            watchEnableAgeGating
                ? new ConfigProvider(CollectionsKt.listOf(new ImageUriHandler(watchScreenBuilder.getPhotoSource())), componentBuilder)
                : componentBuilder,
            null, null, null, watchContext.getNavigator(),
            urlCoordinator,
            watchContext.getCoordinator(), watchContext.getRepository(), null, null, null,
            watchContext.getActions(), null, watchContext.getSession(),
            watchContext.getFeedNavigation(), watchContext.getEventBus(),
            tintProvider.getColors(), tintProvider.getDimens(), tintProvider.getFonts(),
            new FeedNavigationImpl(watchUserPreferences, watchConfig.getSettings()),
            attributeResolver.contentColor(), watchConfig.getPlayer(), null, null,
            videoScrollCompletedChannel, null, activityCompositeDisposable, null,
            null, 4157224, 224398215, null
        );
    }

    /**
     * Keeps only navigation states whose route name is not Watch, maps each to a Hidden event and
     * hands the stream to SetBase.toSet; e.g. a route named Home yields Hidden, while Watch is
     * dropped.
     */
    public final Set collectPendingEvents(ClientConfig3 watchRepository) {
        Observable events = watchRepository.getEvents();
        Function1 outsideWatch = event -> isOutsideWatch((NavigationState) event);
        Observable filtered = events.filter(event -> applyPredicate(outsideWatch, event));
        Function1 toScreenEvent = event -> navigationEvent((NavigationState) event);
        return SetBase.toSet(filtered.map(event -> applyEventMapper(toScreenEvent, event)));
    }

    /**
     * Streams items for the playlist id in the arguments and turns each item into a refresh
     * signal.
     */
    public final Observable playlistStream(ItemSource watchItemLoader, ScreenArguments watchArgs) {
        Observable items = watchItemLoader.stream(watchArgs.getPlaylistId());
        Function1 toRefresh = item -> playlistRefresh((StreamItem) item);
        return items.map(item -> applyRefreshMapper(toRefresh, item));
    }

    /**
     * Regular cards with stacked layout and AbstractBaseItem items are bound by the player binder;
     * this registry is combined with the activity component's catalog in a ComponentWrapper.
     */
    public final ComponentCatalog createRouter(ActivityComponent activityComponent, ComponentBinder.ComponentBinder playerBinder) {
        ComponentCatalog.ComponentFactory registry = new ComponentCatalog.ComponentFactory();
        registry.register(CardModel.CardContent.RegularCard.class, StackLayoutType.STACKED, AbstractBaseItem.class, playerBinder);
        return new ComponentCatalog.ComponentWrapper(activityComponent.getCatalog(), registry);
    }

    /**
     * Analytics builder preset with page name watch, content type video and inline media
     * placement.
     */
    public final AnalyticsEvent3.AnalyticsEventBuilder createAnalyticsBuilder() {
        return new AnalyticsEvent3.AnalyticsEventBuilder()
            .setPageName("watch")
            .setContentType("video")
            .setMediaPlacement("inline");
    }
}
