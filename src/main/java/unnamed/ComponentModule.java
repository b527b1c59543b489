/*
 * Provider methods that build the card component catalog, its data sources and the helpers around
 * them, mostly by null-checking their arguments and handing them to constructors or factories.
 * createComponentCatalog is the center: it builds a handler registry and then registers binders
 * for specific card and component classes, most of them fed the navigator from the shared
 * NavigationHost. The WebView binder receives provideCatalogStore as a composable callback.
 * createCardBindingFunction routes through applyCornerRadius, and createTitleResolver routes
 * through resolveTitle. Apart from what the passed-in objects hold, the methods keep no state.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import com.google.common.base.Optional;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentModule {
    /**
     * Prefers the title the formatter builds from the card content's reference and falls back to
     * the item's own title. A null item gives null; a missing card content or reference, or a
     * blank formatted title, gives contentItem.getTitle(). Example: a formatted title of "  " is
     * blank, so resolvedTitle stays null and the item's title is returned.
     */
    public static String resolveTitle(
            TitleFormatter titleFormatter, ContentItem contentItem) {
        CardContent.ContentReference reference;
        String title;
        String resolvedTitle = null;
        CardContent cardContent = contentItem != null ? contentItem.getCardContent() : null;
        if (cardContent != null
                && (reference =
                        MetadataUtils.getReference(cardContent)) != null
                && (title = titleFormatter.format(reference).toString()) != null) {
            if (StringUtils.isBlank(title)) {
                title = null;
            }
            resolvedTitle = title;
        }
        return resolvedTitle == null && contentItem != null ? contentItem.getTitle() : resolvedTitle;
    }

    /**
     * Sets the card's corner radius to the pixel size of the dp_8 dimension when the WebView
     * component's tags include decoration:roundedCorners, and otherwise to 0, which clears any
     * radius set earlier on that view. It returns Unit so it can back the Function2 from
     * createCardBindingFunction.
     */
    public static Unit applyCornerRadius(
            CardModel.Component.WebView2 webView2, CardViewHolder cardViewHolder) {
        // Here and in the methods below, getClass() serves only as a null check: a null argument
        // throws NullPointerException before any work is done.
        webView2.getClass();
        cardViewHolder.getClass();
        cardViewHolder.cardView.setRadius(webView2.getTags().contains("decoration:roundedCorners") ? cardViewHolder.cardView.getResources().getDimensionPixelSize(DimenIds.dp_8) : 0.0f);
        return Unit.INSTANCE;
    }

    /**
     * Composable body that builds a DefaultComponentCatalogStore from the catalog style of the
     * current AppTheme2. startReplaceGroup and endReplaceGroup must stay paired around all the
     * work. The trace start and end run only while tracing is in progress, and changed is used
     * only for the trace.
     */
    public static final ComponentCatalogStore provideCatalogStore(Composer composer, int changed) {
        composer.startReplaceGroup(-1137562324);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1137562324, changed, -1, "com.evtetec.abcnews.application.injection.compose.ComponentComposeModule.provideCustomComponentCatalogStore.<anonymous>.<anonymous> (ComponentComposeSubcomponent.kt:406)");
        }
        DefaultComponentCatalogStore componentCatalogStore = new DefaultComponentCatalogStore(AppTheme2.INSTANCE.current(composer, AppTheme2.STABILITY).getCatalogStyle());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return componentCatalogStore;
    }

    public final ComponentCatalog wrapCatalog(ComponentCatalog componentCatalog, ComponentCatalog.ComponentFactory componentFactory) {
        componentCatalog.getClass();
        componentFactory.getClass();
        return new ComponentCatalog.ComponentWrapper(componentCatalog, componentFactory);
    }

    /**
     * Puts the factory on top of the catalog only when the Optional yields a non-null factory;
     * otherwise the catalog is returned unwrapped. wrapOptionalFactory below behaves the same way.
     */
    public final ComponentCatalog wrapOptionalComponent(ComponentCatalog componentCatalog, Optional optional) {
        componentCatalog.getClass();
        optional.getClass();
        ComponentCatalog.ComponentFactory componentFactory = (ComponentCatalog.ComponentFactory) optional.f();
        return componentFactory != null ? new ComponentCatalog.ComponentWrapper(componentCatalog, componentFactory) : componentCatalog;
    }

    public final ComponentCatalog wrapOptionalFactory(ComponentCatalog componentCatalog, Optional optional) {
        componentCatalog.getClass();
        optional.getClass();
        ComponentCatalog.ComponentFactory componentFactory = (ComponentCatalog.ComponentFactory) optional.f();
        return componentFactory != null ? new ComponentCatalog.ComponentWrapper(componentCatalog, componentFactory) : componentCatalog;
    }

    public final BadgeViewModelFactory createBadgeViewModelFactory(Logger3 logger, FeatureFlags featureFlags) {
        logger.getClass();
        featureFlags.getClass();
        return new BadgeViewModelFactoryImpl(logger, featureFlags);
    }

    public final NavigationHost createNavigationHost() {
        return new NavigationHost();
    }

    public final FeedPaginator createPaginator(ComponentCatalog componentCatalog) {
        componentCatalog.getClass();
        return new PaginatorImpl(componentCatalog);
    }

    /**
     * The returned function casts its argument, so a non-null value that is not a ContentItem
     * throws ClassCastException.
     */
    public final Function1 createTitleResolver(TitleFormatter titleFormatter) {
        titleFormatter.getClass();
        return contentItem -> resolveTitle(titleFormatter, (ContentItem) contentItem);
    }

    /**
     * Builds the full component factory. HandlerRegistry first creates the base registry from the
     * shared resources, flags and a new PlayerSettings, and the steps below then add binders to
     * that same factory object, so they have to come after createRegistry.
     */
    public final ComponentCatalog.ComponentFactory createComponentCatalog(FragmentComponentDependencies fragmentComponentDependencies, CardDataSource cardDataSource, ListFactoryConfiguration listFactoryConfiguration, EventSource eventSource, FileChooserChromeClient fileChooserChromeClient, ResourceStrings resourceProvider3, NavigationHost navigationHost, ComponentBuilder componentBuilder, Resolver2 resolver2, ContentSource2 contentSource2, ParagraphStyle paragraphStyle, PublishSubject subject, Function1 function1, NetworkStatus networkStatus, LinkProvider linkProvider, ExperimentConfig ageGatingTheme, ImageIdResolver resourceLookup2, boolean primaryEnabled, boolean secondaryEnabled, StateProvider stateProvider, FeatureFlags featureFlags, Function2 function2) {
        fragmentComponentDependencies.getClass();
        cardDataSource.getClass();
        listFactoryConfiguration.getClass();
        eventSource.getClass();
        fileChooserChromeClient.getClass();
        resourceProvider3.getClass();
        navigationHost.getClass();
        componentBuilder.getClass();
        resolver2.getClass();
        contentSource2.getClass();
        paragraphStyle.getClass();
        function1.getClass();
        networkStatus.getClass();
        linkProvider.getClass();
        ageGatingTheme.getClass();
        resourceLookup2.getClass();
        stateProvider.getClass();
        featureFlags.getClass();
        function2.getClass();
        PlayerSettings playerSettings = new PlayerSettings(resourceProvider3);
        Function1 navigator = navigationHost.getNavigator();
        // componentBuilder.create() and contentSource2.current() are read once here; the WebView
        // binder below reads contentSource2.current() again when it is built.
        ComponentCatalog.ComponentFactory componentFactory = HandlerRegistry.createRegistry(resourceProvider3, featureFlags, resourceLookup2, playerSettings, componentBuilder.create(), function1, contentSource2.current(), paragraphStyle, networkStatus, linkProvider, primaryEnabled, secondaryEnabled, stateProvider, navigator);
        componentFactory.register(CardModel.Component.AdSlotCard.class, new OverlayColorBinder(fragmentComponentDependencies.overlayColor()));
        // The WebView binder's two-argument callback unboxes the changed flags from Integer and
        // calls provideCatalogStore.
        componentFactory.register(CardModel.Component.WebView2.class, new WebViewComponentBinder(eventSource, fileChooserChromeClient, navigationHost.getNavigator(), resolver2, subject, function2, contentSource2.current(), (composer, changed) -> provideCatalogStore((Composer) composer, ((Integer) changed).intValue())));
        componentFactory.registerForLayout(CardModel.CardContent.RegularCard.class, StackLayoutType.IMMERSIVE, GalleryData.class, new RegularImageGalleryComponentBinder(navigationHost.getNavigator()));
        componentFactory.registerForLayout(CardModel.CardContent.Enhanced.class, StackLayoutType.IMMERSIVE, GalleryData.class, new EnhancedImageGalleryComponentBinder(navigationHost.getNavigator()));
        // Group content gets an interceptor for both the IMMERSIVE and GRID layouts, with
        // createInterceptor called once per layout.
        componentFactory.registerForLayout(CardModel.CardContent.Group.class, StackLayoutType.IMMERSIVE, Object.class, ComponentCatalogs.createInterceptor(cardDataSource, listFactoryConfiguration, navigationHost.getNavigator()));
        componentFactory.registerForLayout(CardModel.CardContent.Group.class, StackLayoutType.GRID, Object.class, ComponentCatalogs.createInterceptor(cardDataSource, listFactoryConfiguration, navigationHost.getNavigator()));
        componentFactory.register(CardModel.Component.AdaptivePodcastCard2.class, new AdaptivePodcastStackBinder(new ArticleModule(ageGatingTheme, resourceLookup2, navigationHost.getNavigator())));
        return componentFactory;
    }

    /**
     * The carousel theme uses zero padding and a 16 dp spacing value, with null passed for the
     * last parameter.
     */
    public final CarouselFactory createCarouselFactory(RateProvider rateProvider) {
        rateProvider.getClass();
        return new DefaultCarouselFactory(rateProvider, new ContainerThemes(new ContainerThemes.SpacingValues(PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0)), Dp.constructor_impl(16), null)));
    }

    /**
     * The values taken from the two Optional arguments are cast to PlaybackState3 and
     * FeedDecorator and passed on unchecked; the other unset slots get null.
     */
    public final ComponentCatalog createModuleGraph(CardDataSource cardDataSource, ListFactoryConfiguration listFactoryConfiguration, CarouselFactory carouselFactory, ZoneSource zoneSource, NavigationHost navigationHost, BadgeViewModelFactory badgeViewModelFactory, Optional optional, Optional optional2, ContentSource2 contentSource2, Logger3 logger) {
        cardDataSource.getClass();
        listFactoryConfiguration.getClass();
        carouselFactory.getClass();
        zoneSource.getClass();
        navigationHost.getClass();
        badgeViewModelFactory.getClass();
        optional.getClass();
        optional2.getClass();
        contentSource2.getClass();
        logger.getClass();
        return ComponentCatalogs.createCatalog(cardDataSource, carouselFactory, listFactoryConfiguration, (PlaybackState3) optional.f(), zoneSource, null, new NoOpInterceptor(), badgeViewModelFactory, (FeedDecorator) optional2.f(), null, null, null, null, null, contentSource2.current(), navigationHost.getNavigator(), logger, 15904, null);
    }

    public final CardDataSource createCardDataSource(ListFactoryConfiguration listFactoryConfiguration) {
        listFactoryConfiguration.getClass();
        return new CardDataSourceImpl(listFactoryConfiguration, CardStyles.defaultStyle(), new InnerListTreatment(null, null, null, 7, null), null, 8, null);
    }

    /**
     * Uses the data source from the Optional when that value is non-null, so an override replaces
     * the one from createCardDataSource; otherwise the given source is kept.
     */
    public final CardDataSource resolveCardDataSource(CardDataSource cardDataSource, Optional optional) {
        cardDataSource.getClass();
        optional.getClass();
        CardDataSource overrideDataSource = (CardDataSource) optional.f();
        return overrideDataSource == null ? cardDataSource : overrideDataSource;
    }

    /**
     * The API service is built on the Moshi instance from the API component, and createResolver
     * below wraps that service.
     */
    public final ApiService createApiService(ApiComponent apiComponent) {
        apiComponent.getClass();
        return new DefaultApiService(apiComponent.getMoshi());
    }

    public final Resolver2 createResolver(ApiService apiService) {
        apiService.getClass();
        return new ApiResolver(apiService);
    }

    /**
     * The URI scheme is read from the application_uri_scheme string resource once, when the
     * provider is created.
     */
    public final LinkProvider createLinkProvider(ResourceStrings resourceProvider3) {
        resourceProvider3.getClass();
        return new UriSchemeImpl(resourceProvider3.getString(ResourceIds.application_uri_scheme));
    }

    public final ZoneSource createUriBuilder() {
        return new PhotoUriBuilder();
    }

    public final FileChooserChromeClient createFileChooserClient(ActivityHelper activityFinisher) {
        activityFinisher.getClass();
        return new FileChooserChromeClient(activityFinisher);
    }

    /**
     * Adapts applyCornerRadius to an untyped Function2; the arguments are cast, so the first must
     * be a WebView2 and the second a CardViewHolder.
     */
    public final Function2 createCardBindingFunction() {
        return (webView2, cardViewHolder) -> applyCornerRadius((CardModel.Component.WebView2) webView2, (CardViewHolder) cardViewHolder);
    }

    public final EventSource createEventSource(FeedDependencies feedDependencies) {
        feedDependencies.getClass();
        return new EventSourceImpl(feedDependencies.getEventBus());
    }
}
