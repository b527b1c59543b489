/*
 * Supplies the objects an article screen is built from: binder registries that map component
 * detail classes to binders, theme configurations copied from incoming themes with a few fields
 * replaced, a content repository chosen from the launching intent, feed view dependencies, list
 * decorations and finally the HomeFeedScreen. Callers get each piece from one provider method and
 * pass it into later ones, so createArticleScreenConfig takes the repository, view dependencies,
 * app bar config and handler list made elsewhere. The bare getClass() calls on parameters act as
 * null checks that throw a NullPointerException before any work is done.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.braze.Braze;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleFeedModule {
    /**
     * Ignores its argument; createArticleScreenConfig passes it to the screen as a callback that
     * takes a boolean and returns Unit.
     */
    public static Unit ignoreFlag(boolean z) {
        return Unit.INSTANCE;
    }

    /**
     * Static entry point for the spacing lambda built in createDecorations; it delegates to
     * resolveSpacing with the same composer and change bits.
     */
    public static SpacingValues provideSpacing(ContainerThemes themes, FeedLead lead, Composer composer, int changed) {
        return resolveSpacing(themes, lead, composer, changed);
    }

    public static PlaybackEventLog newPlaybackEventLog() {
        return new PlaybackEventLog();
    }

    /**
     * Both arguments are null-checked before the service instance formats them; createPresenter
     * wires this in as a two-argument lambda.
     */
    public static String formatAction(ServiceInstance serviceInstance, ContentAction action, LoadState loadState) {
        action.getClass();
        loadState.getClass();
        return serviceInstance.format(action, loadState);
    }

    public static final List componentActionHandlers(ArticleFeedModule module, Courier courier) {
        return module.componentActionHandlerFactory(courier);
    }

    /**
     * Must run inside composition. It opens a replace group keyed 298394262, resolves spacing from
     * the container themes and closes the group before returning, so each start is matched by an
     * end even when tracing is off. Trace events are emitted only while a trace is in progress,
     * and lead is null-checked but not otherwise used.
     */
    public static final SpacingValues resolveSpacing(ContainerThemes themes, FeedLead lead, Composer composer, int changed) {
        lead.getClass();
        composer.startReplaceGroup(298394262);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(298394262, changed, -1,
                    "com.evtetec.abcnews.article.layout.ArticleLayoutComponentFeedDependenciesModule.provideListFactory.<anonymous>.<anonymous> (ArticleLayoutComponentFeedFragmentInjector.kt:349)");
        }
        SpacingValues paddingValues = themes.resolve(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return paddingValues;
    }

    /**
     * Wraps the courier in one ActionHandlerAdapter and returns it as a one-element list;
     * ComponentActionHandlerFunction reaches this through a bound function reference.
     */
    public final List componentActionHandlerFactory(Courier courier) {
        return ListBuilders.single(new ActionHandlerAdapter(courier));
    }

    /**
     * Returns the binder unchanged after the null check, as provideSecondBuilder and
     * provideFourthBuilder also do.
     */
    public final ComponentBinder provideFirstBuilder(ComponentBinder binder) {
        binder.getClass();
        return binder;
    }

    public final ComponentBinder provideSecondBuilder(ComponentBinder binder) {
        binder.getClass();
        return binder;
    }

    public final ComponentBinder provideBinderFromCache(Cache2 cache) {
        cache.getClass();
        // The new binder gets the cache's loader; the mask 2 marks its second parameter as
        // defaulted.
        return new ShopEmbedComponentDetailBinder(cache.getLoader(), null, 2, null);
    }

    public final ComponentBinder provideFourthBuilder(ComponentBinder binder) {
        binder.getClass();
        return binder;
    }

    public final NavigationHost provideComponentsGraph(ActivityComponent component) {
        component.getClass();
        return component.navigationHost();
    }

    public final List provideBrazeHandlers(AppCompatActivity appCompatActivity) {
        appCompatActivity.getClass();
        // Builds a one-element handler list backed by the Braze instance obtained for this
        // activity.
        return ListBuilders.single(new BrazeActionHandler(Braze.Companion.getInstance(appCompatActivity)));
    }

    public final AppBarConfig provideAppBarConfig(ViewVisibilityTracker tracker) {
        tracker.getClass();
        // The app bar starts in the gone state; 30661 is the default mask that tells the
        // constructor which of the other arguments take their defaults.
        AppBarState state = AppBarState.APPBAR_GONE;
        return new AppBarConfig(null, state, null, true, tracker, true, false, false, false, false, false, true, null, false, false,
                30661, null);
    }

    public final ContentRepository resolveArticleRoute(AppComponent3 component, AppCompatActivity appCompatActivity) {
        component.getClass();
        appCompatActivity.getClass();
        Intent intent = appCompatActivity.getIntent();
        intent.getClass();
        Object parcelableExtra;
        // API 33 and above use the type-safe getParcelableExtra overload; older releases use the
        // untyped one and cast afterwards.
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableExtra = intent.getParcelableExtra("ARGUMENT_ID", NavIdentifier.class);
        } else {
            parcelableExtra = intent.getParcelableExtra("ARGUMENT_ID");
        }
        // Only a Content identifier yields a repository, built from its route id and the
        // component's content service. A Search identifier, any other identifier and a missing
        // extra are each handed to an error helper, after which the method returns null.
        if (parcelableExtra != null) {
            NavIdentifier identifier = (NavIdentifier) parcelableExtra;
            if (identifier instanceof NavIdentifier.Content) {
                return new ArticleContentRepository(((NavIdentifier.Content) identifier).getRouteId(), component.getContentService());
            } else if (identifier instanceof NavIdentifier.Search) {
                CoroutineErrors.raise("Cannot launch Article with Search identifier");
                return null;
            } else {
                Unreachable.raise();
                return null;
            }
        } else {
            Preconditions6.raise("Missing required argument: ARGUMENT_ID");
            return null;
        }
    }

    public final ComponentFeedViewDependencies createPresenter(ActivityHolder holder, ServiceInstance serviceInstance, CuentoApplicationThemeConfiguration appTheme, ActionScope actionScope, FeedPaginator feedPaginator, NavigationHost navigationHost,
            ComponentFeedThemeConfiguration feedTheme, CustomThemeConfiguration customTheme, AppComponent3 component, ComponentCatalog2 catalog, SnackbarActionsFactory snackbarActions) {
        holder.getClass();
        serviceInstance.getClass();
        appTheme.getClass();
        actionScope.getClass();
        feedPaginator.getClass();
        navigationHost.getClass();
        feedTheme.getClass();
        customTheme.getClass();
        component.getClass();
        catalog.getClass();
        snackbarActions.getClass();
        // The page background copy sets only its first value to black (mask 14, binary 1110, keeps
        // the other three). The theme copy replaces only the page background (mask 67108862 keeps
        // every other field), and the feed theme copy replaces only its theme (mask 29, binary
        // 11101).
        CatalogHolder catalogHolder = new CatalogHolder(catalog);
        ThemeConfiguration themeConfiguration = new ThemeConfiguration(appTheme,
                ComponentFeedThemeConfiguration.copy$default(feedTheme, null,
                Theme.copy$default(feedTheme.getTheme(), PageBackground.copy$default(feedTheme.getTheme().getPageBackground(), Color.Companion.getBlack_0d7_KjU(), null, null, null, 14, null), 0L,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 0L, null, null, null, 67108862, null), null, null, null, 29, null), customTheme, null, 8, null);
        // The lifecycle and the child fragment manager come from the same holder and are
        // null-checked, which ties the feed to that holder.
        DeepLinkHandler deepLinkHandler = component.getDeepLinkHandler();
        Lifecycle lifecycle = holder.getLifecycle();
        lifecycle.getClass();
        FragmentManager childFragmentManager = holder.getChildFragmentManager();
        childFragmentManager.getClass();
        // The formatter lambda casts its two arguments and delegates to formatAction with the
        // captured service instance.
        return new ComponentFeedViewDependencies(themeConfiguration, null, actionScope, null, navigationHost, feedPaginator, catalogHolder, null, null,
                (action, state) -> formatAction(serviceInstance, (ContentAction) action, (LoadState) state), lifecycle, childFragmentManager, deepLinkHandler, null,
                null, null, snackbarActions, null, 188810, null);
    }

    public final FeedPaginator provideFeedRepo(ActivityComponent component) {
        component.getClass();
        return component.feedPaginator();
    }

    public final ComponentBinderRegistry createRendererBuilder(ResourceStrings resources, NavigationHost navigationHost, ComponentBinder abcVideoComponentBinder,
            ComponentBinder videoComponentBinder, ComponentBinder inlineAmbientComponentBinder, ComponentBinder abcShopEmbedComponentBinder) {
        resources.getClass();
        navigationHost.getClass();
        abcVideoComponentBinder.getClass();
        videoComponentBinder.getClass();
        inlineAmbientComponentBinder.getClass();
        abcShopEmbedComponentBinder.getClass();
        // Each registration maps a component detail class to the binder that renders it. The
        // interest tag binder is built here from the resources and the host's navigator with left,
        // wrapped-width alignment; the other four binders come from the caller.
        ComponentBinderRegistry registry = new ComponentBinderRegistry();

        registry.register(InterestTagDetail.class, new AbcInterestTagBinder(resources, navigationHost.getNavigator(), ComponentAlignment.LEFT_WRAPPED_WIDTH));
        registry.register(AbcVideoComponentDetail.class, abcVideoComponentBinder);
        registry.register(VideoComponentData.class, videoComponentBinder);
        registry.register(InlineAmbientComponentDetail.class, inlineAmbientComponentBinder);
        registry.register(AbcShopEmbedComponent.class, abcShopEmbedComponentBinder);
        return registry;
    }

    public final CuentoApplicationThemeConfiguration withTypography(CuentoApplicationThemeConfiguration appTheme, ColorScheme colors) {
        appTheme.getClass();
        colors.getClass();
        ComponentStyle style = appTheme.getStyle();
        // The inner copy keeps the first twelve style values (mask 4095 covers bits 0 to 11) and
        // replaces only the ad slot color scheme, built with the base color first and the accent
        // color second. The outer copy (mask 30, binary 11110) replaces only the style.
        long i = colors.getAccentColor();
        long j = colors.getBaseColor();
        return CuentoApplicationThemeConfiguration.copy$default(appTheme,
                ComponentStyle.copy$default(style, 0L, 0L, 0L, null, null, null, null, null, null,
                null, null, null, new CuentoAdSlotColorScheme(j, i, null), 4095, null), null, null, null, null, 30, null);
    }

    public final HomeFeedScreen createArticleScreenConfig(Application application, AppCompatActivity appCompatActivity, ActivityHolder activityHolder, Dependency2 dependency, AppComponent3 component,
            SourceInput sourceInput, ComponentRegistry componentRegistry, Presenter presenter, FragmentComponentDependencies fragmentDependencies, ComposableRenderer2 renderer, ShareApplicationData shareData, UriHandlerChain uriHandlers,
            UriBuilder uriBuilder, AppBarConfig appBarConfig, ContentRepository contentRepository, EventSubject eventSubject, Courier courier, ComponentFeedViewDependencies viewDependencies, List list) {
        application.getClass();
        appCompatActivity.getClass();
        activityHolder.getClass();
        dependency.getClass();
        component.getClass();
        sourceInput.getClass();
        componentRegistry.getClass();
        presenter.getClass();
        fragmentDependencies.getClass();
        renderer.getClass();
        shareData.getClass();
        uriHandlers.getClass();
        uriBuilder.getClass();
        appBarConfig.getClass();
        contentRepository.getClass();
        eventSubject.getClass();
        courier.getClass();
        viewDependencies.getClass();
        list.getClass();

        // The holder must already have arguments; they are converted into the screen arguments.
        Bundle bundle = activityHolder.requireArguments();
        bundle.getClass();

        ScreenArguments arguments = ArgumentsFactory.fromBundle(bundle);
        ApiClient apiClient = dependency.getApiClient();
        ObservableSource2 observableSource = component.getObservableSource();
        // The age gating provider does its own observable-source lookup on the component, separate
        // from the observableSource passed to the screen.
        AgeGatingViewConfigurationProvider ageGating = new AgeGatingViewConfigurationProvider(uriBuilder, component.getObservableSource());
        AnalyticsTracker analyticsTracker = component.getAnalyticsTracker();
        ActionDispatcher.Factory dispatcherFactory = componentRegistry.getDispatcherFactory();
        ScreenTracker screenTracker = componentRegistry.getScreenTracker();
        LayoutMapper layoutMapper = componentRegistry.getLayoutMapper();
        LayoutResolver layoutResolver = componentRegistry.getLayoutResolver();
        BannerController bannerController = componentRegistry.getBannerController();
        FeedFilter feedFilter = componentRegistry.getFeedFilter();
        ItemDecorator itemDecorator = componentRegistry.getItemDecorator();
        HeaderProvider headerProvider = componentRegistry.getHeaderProvider();
        ImageBinder imageBinder = componentRegistry.getImageBinder();
        InsetsProvider insetsProvider = componentRegistry.getInsetsProvider();
        HeaderConfig headerConfig = component.getHeaderConfig();
        LoadingIndicator loadingIndicator = sourceInput.getLoadingIndicator();
        StateRenderer stateRenderer = sourceInput.getStateRenderer();
        ScrollController scrollController = sourceInput.getScrollController();
        Style style = renderer.getStyle();
        Theme2 theme = fragmentDependencies.getTheme();
        // This bound reference lets the screen build component action handlers from a courier
        // later, through this module's componentActionHandlerFactory.
        ComponentActionHandlerFunction handlerFactory = new ComponentActionHandlerFunction(this);

        // The two trailing integers are default masks marking which constructor arguments take
        // their defaults.
        return new HomeFeedScreen(application, appCompatActivity, activityHolder, null, arguments, null, contentRepository, Integer.valueOf(50), null, null, null, null, null,
                presenter, layoutMapper, analyticsTracker, screenTracker, null, null, list, handlerFactory, null, viewDependencies, courier, apiClient, shareData, observableSource, style, eventSubject,
                flag -> ignoreFlag(((Boolean) flag).booleanValue()), appBarConfig, uriHandlers, null, null, null, layoutResolver, dispatcherFactory, bannerController, feedFilter, null, null,
                null, itemDecorator, null, headerProvider, imageBinder, insetsProvider, loadingIndicator, stateRenderer, scrollController, ageGating, theme, headerConfig, null, null, null, null, null, null, null,
                2498344, 266341255, null);
    }

    public final ActionScope createDecorations(ListFactoryConfiguration config, PaddingProvider paddingProvider) {
        config.getClass();
        paddingProvider.getClass();

        // Two spacing sets: 20dp padding with a 16dp value, and 120dp by 24dp padding with a 24dp
        // value; both go into the container themes.
        SpacingValues e = new SpacingValues(PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(20.0f)), Dp.constructor_impl(16.0f), null);
        SpacingValues lgt2 = new SpacingValues(PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(120.0f), Dp.constructor_impl(24.0f)), Dp.constructor_impl(24.0f), null);

        ContainerThemes themes = new ContainerThemes(e, lgt2);

        // Mask 11 (binary 1011) keeps the first, second and fourth values of config and sets only
        // the third to true.
        ListFactoryConfiguration updatedConfig = ListFactoryConfiguration.copy$default(config, null, null, true, 0, 11, null);

        // The decorator's spacing lambda reaches resolveSpacing through provideSpacing, so spacing
        // is resolved from these themes at composition time, not here.
        TopLevelContainerDecorator decorator = new TopLevelContainerDecorator(ScreenTreatment.ScreenTreatmentNoBackground, null, null,
                (lead, composer, changed) -> provideSpacing(themes, (FeedLead) lead, (Composer) composer,
                ((Integer) changed).intValue()), 6, null);

        return new ComposeListFactory(themes, decorator, null, updatedConfig, paddingProvider, 4, null);
    }

    public final SnackbarActionsFactory createStateHolder(ResourceStrings resources, boolean z) {
        resources.getClass();
        // Only the resources are null-checked; the flag is passed straight through.
        return new ContentRepository2(resources, z);
    }

    public final ComponentCatalog2 createDataSourceFactory(ActivityComponent component, ComponentBinder abcVideoComponentBinder) {
        component.getClass();
        abcVideoComponentBinder.getClass();
        // Only the video binder is registered; the fallback catalog combines this registry with
        // the component's own catalog.
        ComponentBinderRegistry registry = new ComponentBinderRegistry();

        registry.register(AbcVideoComponentDetail.class, abcVideoComponentBinder);
        return new FallbackComponentCatalog(component.componentCatalog(), registry);
    }

    public final PlaybackEventLog provideFeedViewModel(ActivityHolder holder, EventSubject events) {
        holder.getClass();
        events.getClass();
        Function0 function = ArticleFeedModule::newPlaybackEventLog;
        // The factory creates the log through newPlaybackEventLog. ViewModelProvider keeps one
        // instance per holder, so repeated calls return the same log, and each call attaches the
        // given event subject to it.
        ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().add(PlaybackEventLog.class, function).build();
        PlaybackEventLog eventLog = new ViewModelProvider(holder, factory).get(PlaybackEventLog.class);
        PlaybackEventLog.attach$default(eventLog, events, null, 2, null);
        return eventLog;
    }

    public final EventSubject createPublishSubject() {
        // A new subject on each call; subscribers see only events emitted after they subscribe.
        PublishSubject subject = PublishSubject.create();
        subject.getClass();
        return (EventSubject) subject;
    }

    public final EventSink createEventSink(ListMatcher matcher) {
        matcher.getClass();
        return new ComposableTextStyleProvider(matcher);
    }
}
