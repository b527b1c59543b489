/*
 * Factory methods that assemble a feed screen from collaborators passed in as arguments. Each
 * instance method null-checks its arguments with getClass, pulls helpers out of the passed
 * components, and returns one configured object: a binder, a catalog, a dependency bundle, a
 * builder or an event stream. createSession returns the PipelineProvider type that
 * createBindingRegistry takes, and createHostModel takes the ComponentBinder.Binder type that
 * createPlaylistController returns. The static helpers at the top are the bodies of the lambdas
 * used by the stream and callback methods.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerModule2 {

    /**
     * Every feed event becomes the same EmptyAction instance. provideNoneState uses this.
     */
    public static EmptyAction toEmptyAction(FeedEvent2 it) {
        it.getClass();
        return EmptyAction.INSTANCE;
    }

    /**
     * The function's result is unboxed, so it must return a non-null Boolean.
     */
    public static boolean applyPredicate(Function1 function, Object p0) {
        p0.getClass();
        return ((Boolean) function.invoke(p0)).booleanValue();
    }

    /**
     * Keeps updates whose target's name is not "Watch". collectWatchSet uses this as its filter.
     */
    public static boolean isNotWatch(AckUpdate it) {
        it.getClass();
        return !StringExtensions.areEqual(it.getTarget().getName(), "Watch");
    }

    /**
     * Every update that passes becomes the HideTopOverlayContainer singleton.
     */
    public static ComponentAction2 toHideOverlayAction(AckUpdate it) {
        it.getClass();
        return ComponentAction2.HideTopOverlayContainer.INSTANCE;
    }

    /**
     * The function's result is cast, so it must return a ComponentAction2.
     */
    public static ComponentAction2 mapToState(Function1 function, Object p0) {
        p0.getClass();
        return (ComponentAction2) function.invoke(p0);
    }

    public static EmptyAction mapToAction(Function1 function, Object p0) {
        p0.getClass();
        return (EmptyAction) function.invoke(p0);
    }

    /**
     * Discards the flag. It serves as the Boolean callback given to createPlayerComponent's
     * dependency bundle.
     */
    public static Unit ignoreFlag(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * Null-checks both inputs and then leaves the label to the resolver. createPlayerHost wraps
     * this in its two-argument lambda.
     */
    public static String resolveLabel(ServiceInstance imageIdResolver, ContentAction2 action, LoadState state) {
        action.getClass();
        state.getClass();
        return imageIdResolver.resolve(action, state);
    }

    /**
     * The PipelineFactory constructor takes the flag first and the resolver after the resources,
     * not in this method's parameter order.
     */
    public final PipelineProvider createSession(ThemeSource2 imageIdResolver, ResourceStrings resources, ListMatcher cache, boolean z) {
        imageIdResolver.getClass();
        resources.getClass();
        cache.getClass();
        return new PipelineFactory(z, resources, imageIdResolver, cache);
    }

    /**
     * Builds a StickyVideoPlayerBinder. It takes the navigation callback from navigationHost and
     * the status from the Cache2 argument, and passes both to the binder along with every other
     * argument and the options built from config.
     */
    public final ComponentBinder.Binder createPlaylistController(PlaybackFactory playbackManager, PlaybackSession2 playbackCallback, NavigationHost navigationHost, PlaybackCallback playbackProgressSubject, PlaybackCallback playbackEventsRelay, Cache2 snackbarActionsFactory, PlaybackTarget analyticsLogger, AppComponent3 addonStatusFlow, PlaybackEventLog playbackQueueLock, BehaviorSubject playerControlsPositionsFlow) {
        playbackManager.getClass();
        playbackCallback.getClass();
        navigationHost.getClass();
        playbackProgressSubject.getClass();
        playbackEventsRelay.getClass();
        snackbarActionsFactory.getClass();
        analyticsLogger.getClass();
        addonStatusFlow.getClass();
        playbackQueueLock.getClass();
        playerControlsPositionsFlow.getClass();
        final Function1 onVideoSelectedListener = navigationHost.getNavigationCallback();
        PlaybackStatus playbackEventGenerator = snackbarActionsFactory.getStatus();
        // The "videoPlaylist" config value goes through PlaylistHelper.parse and then resolve, and
        // the result is the options' third argument. The first two flags are false.
        PlaybackOptions options = new PlaybackOptions(false, false, PlaylistHelper.resolve(PlaylistHelper.parse(addonStatusFlow.getConfig().getValue("videoPlaylist"))), 3, null);
        PlayerController settingsProvider = addonStatusFlow.getPlayerController();
        StickyVideoPlayerBinder stickyVideoPlayerBinder = new StickyVideoPlayerBinder(playbackManager, onVideoSelectedListener, playbackCallback, playbackProgressSubject, playbackEventGenerator, playbackEventsRelay, analyticsLogger, playbackQueueLock, playerControlsPositionsFlow, options, settingsProvider);
        return stickyVideoPlayerBinder;
    }

    /**
     * Wraps the catalog argument in an AdaptiveCardComponentCatalog and groups the three theme
     * inputs into a ThemeConfig.
     */
    public final ComponentFeedViewDependencies createPlayerHost(AppCompatActivity activity, AppComponent3 appComponent, ServiceInstance serviceInstance, ApplicationThemeConfiguration variantProvider, Lifecycle lifecycle, ComposableRenderer2 renderer, FeedPaginator feedRepo, NavigationHost navigationHost, ComponentFeedThemeConfiguration suggestionsViewFinder, CustomThemeConfiguration exceptionNotifier, ComponentCatalog2 adaptiveViewRegistry, SnackbarActionsFactory backgroundImage) {
        activity.getClass();
        appComponent.getClass();
        serviceInstance.getClass();
        variantProvider.getClass();
        lifecycle.getClass();
        renderer.getClass();
        feedRepo.getClass();
        navigationHost.getClass();
        suggestionsViewFinder.getClass();
        exceptionNotifier.getClass();
        adaptiveViewRegistry.getClass();
        backgroundImage.getClass();
        AdaptiveCardComponentCatalog adaptiveCardComponentCatalog = new AdaptiveCardComponentCatalog(adaptiveViewRegistry);
        ComponentFeedViewDependencies.ThemeConfig themeConfiguration = new ComponentFeedViewDependencies.ThemeConfig(variantProvider, suggestionsViewFinder, exceptionNotifier, null, 8, null);
        DeepLinkHandler deepLinkHandler = appComponent.getDeepLinkHandler();
        // The fragment manager is the activity's support manager, null-checked before use.
        FragmentManager childFragmentManager = activity.getSupportFragmentManager();
        childFragmentManager.getClass();
        // The arguments are positional and must follow the constructor's order. The lambda adapts
        // resolveLabel to a two-argument callback by casting its inputs to ContentAction2 and
        // LoadState.
        return new ComponentFeedViewDependencies(themeConfiguration, null, renderer, null, navigationHost, feedRepo, adaptiveCardComponentCatalog, null, null,
                (given0, given1) -> resolveLabel(serviceInstance, (ContentAction2) given0, (LoadState) given1),
                lifecycle, childFragmentManager, deepLinkHandler, null, null, null, backgroundImage, null, 188810, null);
    }

    /**
     * Returns the owner unchanged after the null check.
     */
    public final ViewModelStoreOwner provideOwner(ViewModelStoreOwner viewModelStoreOwner) {
        viewModelStoreOwner.getClass();
        return viewModelStoreOwner;
    }

    /**
     * Registers default binders for five model types: segmented control, adaptive card, adaptive
     * podcast card, cluster container and scheduled airing card. Most of them receive the
     * navigation callback.
     */
    public final ComponentCatalog2.ComponentBinderRegistry createBindingRegistry(NavigationHost navigationHost, ImageIdResolver imageIdResolver, ExperimentConfig experimentConfig, DeviceInfo4 deviceInfo, PipelineProvider pipelineProvider, PipelineSource dycSource, ListFactoryConfiguration listFactoryConfiguration, ContentRenderer contentRenderer, ResourceStrings resources, PlaybackFactory playbackManager, PlaybackCallback playbackCallback, BehaviorSubject behaviorSubject, ClientInfo clientInfo) {
        navigationHost.getClass();
        imageIdResolver.getClass();
        experimentConfig.getClass();
        deviceInfo.getClass();
        pipelineProvider.getClass();
        dycSource.getClass();
        listFactoryConfiguration.getClass();
        contentRenderer.getClass();
        resources.getClass();
        playbackManager.getClass();
        playbackCallback.getClass();
        behaviorSubject.getClass();
        clientInfo.getClass();
        ComponentCatalog2.ComponentBinderRegistry componentBinderRegistry = new ComponentCatalog2.ComponentBinderRegistry();
        componentBinderRegistry.registerDefault(AdaptiveCardModel.Element2.SegmentedControl.class, new SegmentedControlComponentBinder(contentRenderer, navigationHost.getNavigationCallback()));
        // The stack configuration flag is true only when the client variant equals "abcn". The
        // shield string is read from resources once, when the binder is built.
        componentBinderRegistry.registerDefault(AdaptiveCardModel.Element2.AdaptiveCard2.class, new AdaptiveCardComponentStackBinder(new AdaptiveCardStackProvider(experimentConfig, imageIdResolver, deviceInfo, playbackManager, null, behaviorSubject, navigationHost.getNavigationCallback(), resources.getString(StringResourceIds9.shield_verts_context), playbackCallback, new AdaptiveStackConfiguration(StringExtensions.areEqual(clientInfo.getVariant(), "abcn")), null, null, 3088, null)));
        componentBinderRegistry.registerDefault(AdaptiveCardModel.Element2.AdaptivePodcastCard2.class, new AdaptivePodcastStackBinder(new ArticleModule(experimentConfig, imageIdResolver, navigationHost.getNavigationCallback())));
        // The cluster binder is not built here. It comes from the given pipelineProvider, fed with
        // the pipeline source, resolver, navigation callback and list configuration.
        componentBinderRegistry.registerDefault(AdaptiveCardModel.Element2.ClusterContainer.class, pipelineProvider.create(dycSource, imageIdResolver, navigationHost.getNavigationCallback(), listFactoryConfiguration));
        componentBinderRegistry.registerDefault(ScheduledAiringCard.class, new ScheduledAiringComponentBinder());
        return componentBinderRegistry;
    }

    /**
     * Returns a new FeedFactoryImpl carrying the flag.
     */
    public final ValueState.ValueMapper createOptions(boolean z) {
        return new FeedFactoryImpl(z);
    }

    /**
     * Gathers collaborators from screenArguments, dependency, appComponent, stateProvider,
     * sourceProvider, styleProvider and shareApplicationData. Along with a rebuilt configuration
     * and a new OverflowDetailFactory, it passes them positionally into one
     * ComponentFeedDependencies.
     */
    public final ComponentFeedDependencies createPlayerComponent(Application application, AppCompatActivity activity, ViewModelStoreOwner viewModelStoreOwner, Dependency2 dependency, AppComponent3 appComponent, SourceInput sourceProvider, ComponentRegistry2 stateProvider, StateValue22 styleProvider, StyleSource shareApplicationData, ShareApplicationData uriBuilder, UriBuilder preferences, PlaybackPreferences playbackPreferences, ComponentFeedConfiguration componentFeedConfiguration, ValueState.ValueMapper componentFeedImageSourceTransform, EventSubject componentFeedViewDependencies, EntityLayoutDependencies screenArguments, ComponentFeedViewDependencies reminderSource, ScreenArguments set, Observable collection, Set set2, boolean z) {
        application.getClass();
        activity.getClass();
        viewModelStoreOwner.getClass();
        dependency.getClass();
        appComponent.getClass();
        sourceProvider.getClass();
        stateProvider.getClass();
        styleProvider.getClass();
        shareApplicationData.getClass();
        uriBuilder.getClass();
        preferences.getClass();
        playbackPreferences.getClass();
        componentFeedConfiguration.getClass();
        componentFeedImageSourceTransform.getClass();
        componentFeedViewDependencies.getClass();
        screenArguments.getClass();
        reminderSource.getClass();
        set.getClass();
        collection.getClass();
        set2.getClass();
        Courier u = screenArguments.getCourier();
        AnalyticsLogger2 agPowered = dependency.getAnalyticsLogger();
        ContentRepository staticShelfProvider = appComponent.getContentRepository();
        ObservableSource2 imageClientForCommon = appComponent.getImageClient();
        // The configuration is copied with one flag set to true, and the `z`-dependent position
        // gets true when `z` is set and null otherwise.
        componentFeedConfiguration = ComponentFeedConfiguration.copy$default(componentFeedConfiguration, null, null, null, false, null, false, true, false, false, false, false, false, z ? true : null, false, false, 28607, null);
        // The image client is fetched again here, separately from the one passed into the bundle
        // below.
        OverflowDetailFactory generateFeatureSet = new OverflowDetailFactory(preferences, appComponent.getImageClient());
        ServiceInstance2 onMessage = appComponent.getServiceInstance();
        Navigator3 navigator = stateProvider.getNavigator();
        UriHandlerChain uriHandler = screenArguments.getUriHandler();
        ItemStore2 xmlTransforms = stateProvider.getItemStore();
        ItemStore3 repository = stateProvider.getRepository();
        ItemLoader packageNamesCollector = stateProvider.getItemLoader();
        PlaybackController2 productLoader = stateProvider.getPlaybackController();
        FeedSession productRepository = stateProvider.getFeedSession();
        SingleSupplier skuDetailsCollector = stateProvider.getSupplier();
        EventBus2 imageWriter = stateProvider.getEventBus();
        DownloadController2 cartSource = appComponent.getDownloadController();
        Colors imageBaseUrlProvider = sourceProvider.getColors();
        Dimens settings = sourceProvider.getDimens();
        Fonts dependencies = sourceProvider.getFonts();
        EnabledFlagSource constraints = styleProvider.getEnabledFlags();
        Style logoImageUriSource = shareApplicationData.getStyle();
        // The callback lambda unboxes its argument as a Boolean and ignores it, so any non-Boolean
        // value would fail the cast.
        return new ComponentFeedDependencies(application, activity, viewModelStoreOwner, null, set, null, staticShelfProvider, 50, null, null, null, null, playbackPreferences, null, null, onMessage, null, null, null, null, null, null, reminderSource, u, agPowered, uriBuilder, imageClientForCommon, logoImageUriSource, componentFeedViewDependencies,
                given0 -> ignoreFlag(((Boolean) given0).booleanValue()),
                componentFeedConfiguration, uriHandler, null, null, null, navigator, componentFeedImageSourceTransform, xmlTransforms, repository, null, null, packageNamesCollector, productLoader, null, productRepository, skuDetailsCollector, imageWriter, imageBaseUrlProvider, settings, dependencies, generateFeatureSet, constraints, cartSource, null, null, collection, null, set2, null, null, 4157224, 224397703, null);
    }

    /**
     * Drops updates targeting "Watch", maps each remaining update to the hide-overlay action, and
     * passes that stream to SetBase.of.
     */
    public final Set collectWatchSet(ClientConfig3 consentReporter) {
        consentReporter.getClass();
        Observable updates = consentReporter.observeUpdates();
        Function1 function1 = given0 -> isNotWatch((AckUpdate) given0);
        Observable filter = updates.filter(given0 -> applyPredicate(function1, given0));
        Function1 function12 = given0 -> toHideOverlayAction((AckUpdate) given0);
        return SetBase.of(filter.map(given0 -> mapToState(function12, given0)));
    }

    /**
     * Returns the lifecycle unchanged after the null check.
     */
    public final Lifecycle provideLifecycle(Lifecycle lifecycle) {
        lifecycle.getClass();
        return lifecycle;
    }

    /**
     * Turns every feed event into EmptyAction, so subscribers learn only that an event happened.
     */
    public final Observable provideNoneState(EntityLayoutDependencies screenArguments) {
        screenArguments.getClass();
        Observable events = screenArguments.observeFeedEvents();
        Function1 function1 = given0 -> toEmptyAction((FeedEvent2) given0);
        Observable map = events.map(given0 -> mapToAction(function1, given0));
        map.getClass();
        return map;
    }

    /**
     * Returns a new FeedDataSourceImpl built from the resources and the flag.
     */
    public final SnackbarActionsFactory createBackgroundHandler(ResourceStrings resources, boolean z) {
        resources.getClass();
        return new FeedDataSourceImpl(resources, z);
    }

    /**
     * The local registry binds RegularCard items of module type STACKED and item class
     * AbstractBaseItem to the given binder. It is then combined with the activity's catalog.
     */
    public final ComponentCatalog2 createHostModel(ActivityCatalogComponent activityComponent, ComponentBinder.Binder binderRegistry) {
        activityComponent.getClass();
        binderRegistry.getClass();
        ComponentCatalog2.ComponentBinderRegistry localRegistry = new ComponentCatalog2.ComponentBinderRegistry();
        localRegistry.register(AdaptiveCardModel.GroupItem.RegularCard.class, ModuleType.STACKED, AbstractBaseItem.class, binderRegistry);
        return new ComponentCatalog2.ChainedComponentCatalog(activityComponent.getCatalog(), localRegistry);
    }

    /**
     * Each call returns a new subject, so callers that need a shared stream must share one
     * instance.
     */
    public final EventSubject createPublishSubject() {
        PublishSubject h = PublishSubject.create();
        h.getClass();
        return h;
    }

    /**
     * Presets the page name "watch", content type "video" and media placement "inline".
     */
    public final DefaultFeatureContext.Builder createRequestBuilder() {
        return new DefaultFeatureContext.Builder().setPageName("watch").setContentType("video").setMediaPlacement("inline");
    }
}
