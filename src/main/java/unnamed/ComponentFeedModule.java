/*
 * Assembles the objects a component feed screen needs: a navigator, app bar defaults, themed view
 * dependencies, the home feed screen itself, an event stream and a visibility tracker. Most
 * methods start with getClass calls on every argument, which throw NullPointerException on null
 * before any object is built. The view dependencies built by createPlayerModel and the
 * configuration from createAppBarDefaults are meant to be handed on to createPlayerConfig. The
 * static helpers at the top are the bodies of the lambdas used inside these builders.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.Observable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentFeedModule {

    /**
     * Backs the label lambda in createPlayerModel; action and state are null-checked, but the
     * resolver is only dereferenced by the call itself.
     */
    public static String resolveLabel(ServiceInstance resolver, ContentAction2 detailAction, LoadState loadState) {
        detailAction.getClass();
        loadState.getClass();
        return resolver.format(detailAction, loadState);
    }

    /**
     * Applies the given mapper to a stream value after null-checking the value; the result is cast
     * to FeedEvent, so a mapper returning anything else fails with ClassCastException.
     */
    public static FeedEvent applyMapper(Function1 mapper, Object value) {
        value.getClass();
        return (FeedEvent) mapper.invoke(value);
    }

    /**
     * Backs the boolean callback given to the home feed screen; the flag is discarded and Unit is
     * always returned.
     */
    public static Unit ignoreFlag(boolean flag) {
        return Unit.INSTANCE;
    }

    /**
     * Every signal, whatever its content, becomes the same DEFAULT event.
     */
    public static FeedEvent toDefaultEvent(FeedSignal signal) {
        signal.getClass();
        return FeedEvent.DEFAULT;
    }

    /**
     * Pairs the environment from the config with the activity for traits, and converts the
     * config's configuration for the navigator.
     */
    public final Navigator2 createNavigator(AppComponent3 config, AppCompatActivity activity) {
        config.getClass();
        activity.getClass();
        return new Navigator2(new EnvironmentTraitsProvider(config.getEnvironment(), activity), EnvironmentConverters.toConfig(config.getConfiguration()));
    }

    public final ComponentFeedConfiguration createAppBarDefaults(ViewVisibilityTracker dispatchingSessionDependencies) {
        dispatchingSessionDependencies.getClass();
        // Only the app bar state, the tracker and the listed boolean values are set here; the
        // remaining nulls and the trailing integer are passed through to the constructor as given.
        return new ComponentFeedConfiguration(null, ComponentFeedConfiguration.AppBarState.APPBAR_GONE, null, true, dispatchingSessionDependencies, true, false, false, false, false, false, false, null, false, false, 32709, null);
    }

    /**
     * Returns view dependencies whose feed theme carries the color scheme's colors and whose label
     * callback delegates to resolveLabel with the given handlers.
     */
    public final ComponentFeedViewDependencies createPlayerModel(AppCompatActivity activity, AppComponent3 component, LabelResolver handlers, ApplicationThemeConfiguration themeConfiguration, Lifecycle lifecycle, ActionScope inputScope, FeedPaginator paginator, NavigationHost navigationHost, ComponentFeedThemeConfiguration feedTheme, CustomThemeConfiguration customTheme, FeedColorScheme colorScheme) {
        activity.getClass();
        component.getClass();
        handlers.getClass();
        themeConfiguration.getClass();
        lifecycle.getClass();
        inputScope.getClass();
        paginator.getClass();
        navigationHost.getClass();
        feedTheme.getClass();
        customTheme.getClass();
        colorScheme.getClass();
        // Copies the feed theme twice, replacing only one color slot in the primary and secondary
        // themes with the scheme's primary and secondary colors; other slots keep the values from
        // the source themes.
        ComponentFeedThemeConfiguration themedConfiguration = ComponentFeedThemeConfiguration.copy(
                feedTheme,
                FeedTheme.copy(feedTheme.getPrimaryTheme(), null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, colorScheme.getPrimaryColor(), null, null, null, 62914559, null),
                FeedTheme.copy(feedTheme.getSecondaryTheme(), null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, colorScheme.getSecondaryColor(), null, null, null, 62914559, null),
                null, null, null, 28, null
        );
        ComponentFeedViewDependencies.ThemeSpec themeSpec = new ComponentFeedViewDependencies.ThemeSpec(themeConfiguration, themedConfiguration, customTheme, null, 8, null);
        // The feed router and fragment manager are read here so the dependencies object captures
        // them at creation time.
        FeedRouter feedRouter = component.getFeedRouter();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        // The label lambda casts its arguments, so callers must pass a ContentAction2 and a
        // LoadState.
        return new ComponentFeedViewDependencies(themeSpec, null, inputScope, null, navigationHost, paginator, null, null, null,
                (action, state) -> resolveLabel(handlers, (ContentAction2) action, (LoadState) state),
                lifecycle, supportFragmentManager, feedRouter, null, null, null, null, null, 254410, null);
    }

    /**
     * Null-checks all nineteen arguments, then pulls individual services, theme pieces and flags
     * out of them and passes them positionally into one HomeFeedScreen.
     */
    public final HomeFeedScreen createPlayerConfig(Application application, AppCompatActivity activity, ViewModelStoreOwner owner, JsonApiResponse apiResponse, AppComponent3 component, GroupWatchEventHandler eventHandler, FeedServices services, HomeFeedPresenterConfig homeFeedPresenterConfig, StyleSource styleSource, ViewStateFactory viewStateFactory, FeedItemRegistry itemRegistry, OverlayContainer overlayContainer, ComponentFeedConfiguration feedConfiguration, ValueState.ValueMapper valueMapper, Navigator2 navigator, FragmentComponentDependencies fragmentDependencies, ComponentFeedViewDependencies viewDependencies, Observable observable, ScreenArguments screenArguments) {
        application.getClass();
        activity.getClass();
        owner.getClass();
        apiResponse.getClass();
        component.getClass();
        eventHandler.getClass();
        services.getClass();
        homeFeedPresenterConfig.getClass();
        styleSource.getClass();
        viewStateFactory.getClass();
        itemRegistry.getClass();
        overlayContainer.getClass();
        feedConfiguration.getClass();
        valueMapper.getClass();
        navigator.getClass();
        fragmentDependencies.getClass();
        viewDependencies.getClass();
        observable.getClass();
        screenArguments.getClass();
        // The app kit comes from the fragment dependencies and the analytics logger from the API
        // response, not from the app component.
        AppKit appKit = fragmentDependencies.getAppKit();
        AnalyticsLogger analyticsLogger = apiResponse.getAnalyticsLogger();
        DeviceInfo deviceInfo = component.getDeviceInfo();
        SettingsStore settingsStore = component.getSettingsStore();
        // A new overflow detail factory is created on each call, bound to the given overlay
        // container and the component's settings store.
        OverflowDetailFactory overflowDetailFactory = new OverflowDetailFactory(overlayContainer, component.getSettingsStore());
        FeedConfig feedConfig = component.getFeedConfig();
        Navigator3 navigator3 = services.getNavigator();
        ItemStore2 primaryItemStore = services.getPrimaryItemStore();
        ItemStore3 secondaryItemStore = services.getSecondaryItemStore();
        AnalyticsAgent analyticsAgent = services.getAnalyticsAgent();
        MediaClient mediaClient = services.getMediaClient();
        BitrateSelector bitrateSelector = services.getBitrateSelector();
        EventForwarder eventForwarder = services.getEventForwarder();
        PlaybackFacade playbackFacade = component.getPlaybackFacade();
        Colors colors = eventHandler.getColors();
        Dimens dimens = eventHandler.getDimens();
        Fonts fonts = eventHandler.getFonts();
        EnabledFlagSource flagSource = homeFeedPresenterConfig.getFlagSource();
        Style style = styleSource.getStyle();
        // The boolean callback routes to ignoreFlag, so any value the screen reports through it
        // has no effect.
        return new HomeFeedScreen(application, activity, owner, null, screenArguments, null, deviceInfo, Integer.valueOf(50), null, null, null, null, navigator, null, null, feedConfig, null, null, null, null, null, null, viewDependencies, appKit, analyticsLogger, viewStateFactory, settingsStore, style, null,
                flag -> ignoreFlag(((Boolean) flag).booleanValue()),
                feedConfiguration, itemRegistry, null, null, null, navigator3, valueMapper, primaryItemStore, secondaryItemStore, null, null, null, analyticsAgent, null, mediaClient, bitrateSelector, eventForwarder, colors, dimens, fonts, overflowDetailFactory, flagSource, playbackFacade, null, null, observable, null, null, null, null, 272592680, 257952647, null);
    }

    /**
     * Exposes the fragment signal stream mapped so that each signal becomes FeedEvent.DEFAULT.
     */
    public final Observable observeEvents(FragmentComponentDependencies fragmentDependencies) {
        fragmentDependencies.getClass();
        Observable signals = fragmentDependencies.observeSignals();
        Function1 mapper = signal -> toDefaultEvent((FeedSignal) signal);
        // The two lambdas chain: map calls applyMapper, which null-checks the value and invokes
        // the mapper, which calls toDefaultEvent.
        Observable events = signals.map(value -> applyMapper(mapper, value));
        events.getClass();
        return events;
    }

    /**
     * Both schedulers are checked with requireNonNull, so a null from either factory fails here
     * rather than inside the tracker.
     */
    public final ViewVisibilityTracker createDefaultConfig() {
        return new ViewVisibilityTracker(Objects.requireNonNull(SchedulerFactory.create()), Objects.requireNonNull(MainThreadSchedulers.create()));
    }
}
