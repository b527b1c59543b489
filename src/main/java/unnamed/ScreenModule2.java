/*
 * Provides the objects for a component-feed screen: the arguments read from the holder's bundle,
 * view dependencies with a recolored theme, a feature-context builder, the presenter's dependency
 * bundle and a stream of selection events. Each provider null-checks every parameter with
 * getClass() before use, so a null fails fast with a NullPointerException. The static helpers back
 * the lambdas handed to the dependency objects: resolveString serves the view's string lookup,
 * toUnit serves a boolean callback, and mapToEmpty with applyMapper turns component events into
 * EmptyAction. createPresenter takes a ComponentFeedViewDependencies of the kind
 * createMessageModel builds.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenModule2 {
    /**
     * The mapper's result is cast to EmptyAction, so a mapper that returns anything else fails
     * with a ClassCastException.
     */
    public static EmptyAction applyMapper(Function1 function, Object value) {
        value.getClass();
        return (EmptyAction) function.invoke(value);
    }

    /**
     * The event's content is ignored; after the null check the shared EmptyAction instance is
     * returned.
     */
    public static EmptyAction mapToEmpty(UiEvent event) {
        event.getClass();
        return EmptyAction.INSTANCE;
    }

    public static String resolveString(ServiceInstance resourceResolver, ContentAction2 action, LoadState loadState) {
        action.getClass();
        loadState.getClass();
        return resourceResolver.resolve(action, loadState);
    }

    /**
     * The flag is dropped and Unit is always returned, which fills a callback slot that must
     * produce a Kotlin Unit.
     */
    public static Unit toUnit(boolean z) {
        return Unit.INSTANCE;
    }

    public final ScreenArguments provideArguments(ActivityHolder activityHolder) {
        activityHolder.getClass();
        // requireArguments is checked for null a second time before the bundle is converted into
        // ScreenArguments.
        Bundle requireArguments = activityHolder.requireArguments();
        requireArguments.getClass();
        return ArgumentsFactory.fromBundle(requireArguments);
    }

    public final ComponentFeedViewDependencies createMessageModel(ActivityHolder activityHolder, AppComponent3 appComponent3, ServiceInstance resourceResolver, CuentoApplicationThemeConfiguration cuentoApplicationThemeConfiguration, ComposableRenderer2 currentComposableRenderer, FeedPaginator feedPaginator, NavigationHost navigationHost, ComponentFeedThemeConfiguration componentFeedThemeConfiguration, CustomThemeConfiguration customThemeConfiguration, ColorScheme lightColors) {
        activityHolder.getClass();
        appComponent3.getClass();
        resourceResolver.getClass();
        cuentoApplicationThemeConfiguration.getClass();
        currentComposableRenderer.getClass();
        feedPaginator.getClass();
        navigationHost.getClass();
        componentFeedThemeConfiguration.getClass();
        customThemeConfiguration.getClass();
        lightColors.getClass();
        // The feed theme is copied with new light and dark schemes. The light scheme copy receives
        // lightColors.lightVariant() and the dark scheme copy receives darkVariant() at the same
        // argument position. The remaining arguments are passed as nulls, zeros and fixed integer
        // values.
        ComponentFeedThemeConfiguration feedThemeConfiguration = ComponentFeedThemeConfiguration.copyWith(componentFeedThemeConfiguration, ThemeColors.copyWith(componentFeedThemeConfiguration.getLightColorScheme(), null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, lightColors.lightVariant(), null, null, null, 62914559, null), ThemeColors.copyWith(componentFeedThemeConfiguration.getDarkColorScheme(), null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, lightColors.darkVariant(), null, null, null, 62914559, null), null, null, null, 28, null);
        // The theme bundle combines the application theme, the recolored feed theme and the custom
        // theme.
        ComponentFeedViewDependencies.ThemeConfiguration themeConfiguration = new ComponentFeedViewDependencies.ThemeConfiguration(cuentoApplicationThemeConfiguration, feedThemeConfiguration, customThemeConfiguration, null, 8, null);
        DeepLinkHandler deepLinkHandler = appComponent3.getDeepLinkHandler();
        // The lifecycle and the child fragment manager both come from the holder and are
        // null-checked before they are stored in the view dependencies.
        Lifecycle lifecycle = activityHolder.getLifecycle();
        lifecycle.getClass();
        FragmentManager childFragmentManager = activityHolder.getChildFragmentManager();
        childFragmentManager.getClass();
        // The string-resolver lambda captures resourceResolver, casts its two arguments to
        // ContentAction2 and LoadState, and defers to resolveString.
        return new ComponentFeedViewDependencies(themeConfiguration, null, currentComposableRenderer, null, navigationHost, feedPaginator, null, null, null, (action, loadState) -> resolveString(resourceResolver, (ContentAction2) action, (LoadState) loadState), lifecycle, childFragmentManager, deepLinkHandler, null, null, null, null, null, 254410, null);
    }

    public final DefaultFeatureContext.Builder provideFeatureContextBuilder() {
        return new DefaultFeatureContext.Builder();
    }

        /**
         * Collects the presenter's collaborators from the app component, the tray session
         * providers, the brand theme, the fragment dependencies and the support factory. It then
         * passes them, together with fixed values and nulls, into a single
         * ComponentFeedDependencies.
         */
        public final ComponentFeedDependencies createPresenter(
                Application app,
                AppCompatActivity host,
                ActivityHolder fragment,
                AnalyticsDependencies analyticsDependencies,
                AppComponent3 appComponent,
                SourceInput brandTheme,
                ComponentRegistry traySessionProviders,
                FragmentComponentDependencies fragmentComponentDependencies,
                TraySupportProviderFactory traySupportProviderFactory,
                ShareApplicationData deepLinkFactory,
                UriHandlerChain uriRoutingModule,
                UriBuilder genericFallback,
                ComponentFeedConfiguration messageReducer,
                FeedValueMapping.ValueMapper valueMapper,
                BaggageFactory baggageFactory,
                Courier parentEventQueueSupplier,
                ComponentFeedViewDependencies componentFeedViewDependencies,
                Observable states,
                ScreenArguments arguments) {
        app.getClass();
        host.getClass();
        fragment.getClass();
        analyticsDependencies.getClass();
        appComponent.getClass();
        brandTheme.getClass();
        traySessionProviders.getClass();
        fragmentComponentDependencies.getClass();
        traySupportProviderFactory.getClass();
        deepLinkFactory.getClass();
        uriRoutingModule.getClass();
        genericFallback.getClass();
        messageReducer.getClass();
        valueMapper.getClass();
        baggageFactory.getClass();
        parentEventQueueSupplier.getClass();
        componentFeedViewDependencies.getClass();
        states.getClass();
        arguments.getClass();
        AnalyticsLogger2 analyticsLogger = analyticsDependencies.getAnalyticsLogger();
        ContentRepository contentRepository = appComponent.getContentRepository();
        ObservableSource2 observableSource = appComponent.getObservableSource();
        // The overflow factory is built from the fallback URI builder and the app component's
        // observable source.
        OverflowDetailFactory overflowDetailFactory = new OverflowDetailFactory(genericFallback, appComponent.getObservableSource());
        ServiceInstance2 analytics = appComponent.getServiceInstance();
        Navigator3 navigator = traySessionProviders.getNavigator();
        ItemStore2 itemStore2 = traySessionProviders.getItemStore2();
        ItemStore3 itemStore3 = traySessionProviders.getItemStore3();
        PlaybackController2 playbackController = traySessionProviders.getPlaybackController();
        FeedSession feedSession = traySessionProviders.getFeedSession();
        SingleSupplier singleSupplier = traySessionProviders.getSingleSupplier();
        EventBus2 eventBus = traySessionProviders.getEventBus();
        DownloadController2 downloadController = appComponent.getDownloadController();
        Colors colors = brandTheme.getColors();
        Dimens dimens = brandTheme.getDimens();
        Fonts fonts = brandTheme.getFonts();
        Theme2 theme = fragmentComponentDependencies.getTheme();
        Style style = traySupportProviderFactory.getStyle();

        // The boolean callback slot gets a lambda that unboxes its value and always returns Unit.
        // The constant 50 and the two trailing integers are passed as given.
        return new ComponentFeedDependencies(app, host, fragment, null, arguments, null, contentRepository, 50, null, null, null, null, baggageFactory, null, null, analytics, null, null, null, null, null, null, componentFeedViewDependencies, parentEventQueueSupplier, analyticsLogger, deepLinkFactory, observableSource, style, null, value -> toUnit(((Boolean) value).booleanValue()), messageReducer, uriRoutingModule, null, null, null, navigator, valueMapper, itemStore2, itemStore3, null, null, null, playbackController, null, feedSession, singleSupplier, eventBus, colors, dimens, fonts, overflowDetailFactory, theme, downloadController, null, null, states, null, null, null, null, 272592680, 257952647, null);
    }

	/**
	 * Listens to the component events keyed by the arguments' source key and maps each one to
	 * EmptyAction, so subscribers learn that an event happened but not what it held.
	 */
	public final Observable observeSelection(ComponentSource source, ScreenArguments arguments) {
		source.getClass();
		arguments.getClass();
		Observable events = source.componentEvents(arguments.getSourceKey());
		// The mapper discards the event; applyMapper adds a null check and the cast of each result
		// to EmptyAction.
		final Function1 mapper = event -> mapToEmpty((UiEvent) event);
		Observable mapped = events.map(item -> applyMapper(mapper, item));
		mapped.getClass();
		return mapped;
	}
}
