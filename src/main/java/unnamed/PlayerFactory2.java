/*
 * Factory methods that assemble the player: a session manager, a settings sink, a presenter wired
 * to a chain of LazyValue nodes, and a view model registered through the activity's
 * ViewModelProvider. createPlayerViewModel builds a fresh view model and posts a load-content
 * command to it. The instance it returns, though, is whatever the provider holds for the activity,
 * so a model already stored there is reused and the new one is dropped. The small static helpers
 * exist so the lambdas can call them.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class PlayerFactory2 {
    public PlayerFactory2() {
    }

    public static final Object naValue() {
        return new NamedValue("NA", "NA");
    }

    public static final Object unwrapState(PlayerStateHolder playerStateHolder) {
        return playerStateHolder.getState();
    }

    public static final Object resolveAction(AnalyticsEvent.Builder analyticsEventBuilder) {
        return analyticsEventBuilder.build();
    }

    public static final PlayerViewModel identity(PlayerViewModel playerViewModel) {
        return playerViewModel;
    }

    public final MediaPlayerHost createPlaybackSession(AppDependencies appDependencies, MediaPlayerFactory playerFactory, CounterStore publishBuffer, AnalyticsSink playerImpression) {
        return new PlayerSessionManager(playerFactory, appDependencies.getConnectivityState(), publishBuffer, playerImpression, null, 16, null);
    }

    public final AnalyticsSink createSettings(ScopeNode owner) {
        return new LastItemReplacer(owner, true);
    }

    public final EventSink4 createPlayerViewModel(AppCompatActivity activity, String contentId, boolean startPaused, boolean enableAutoQuality, MediaPlayerHost container, PlayerPresenter owner, Set plugins, AppComponent3 userProfile, AppDependencies appDependencies, EventBus owner2, HistoryNavigator appNavigator, MediaPlayerRelay playerContainerWrapper, Dependency2 dependencies, boolean useNewEventBus) {
        Map emptyMap = MapUtils2.emptyMap();
        // Autoplay is requested only when the player does not start paused: startPaused true gives
        // null, false gives Boolean.TRUE.
        Boolean valueOf = startPaused ? null : Boolean.TRUE;
        String location = PlayerMode2.IMMERSIVE.getLocation();
        PlayerCommand.LoadContent loadContent = new PlayerCommand.LoadContent("extendedPlayerId", contentId, "video", emptyMap, null, valueOf, location, null, null, 400, null);
        EventBus3 eventBus = new EventBus3();
        // When starting paused, the error handler gets the user profile's subscription state;
        // otherwise it gets an empty state.
        SubscriptionState userEventEmitterImpl = startPaused ? userProfile.getSubscriptionState() : new EmptyState(null, 1, null);
        ConnectivityState connectivityObserver = appDependencies.getConnectivityState();
        ErrorHandler EventSinkImpl = new ErrorHandler(userEventEmitterImpl, connectivityObserver);
        MediaPlayerFeatureViewModel EventSink4 = new MediaPlayerFeatureViewModel(container, eventBus, owner, owner, false, false, false, EventSinkImpl, appNavigator, playerContainerWrapper, false, false, 3152, null);
        PlayerDisplayState playerState = new PlayerDisplayState(false, null, 0.0f, false, 0, null, null, enableAutoQuality, useNewEventBus, null, 638, null);
        PlayerViewState playerViewState = new PlayerViewState(playerState, null, 2, null);
        AnalyticsLogger2 analyticsLogger = dependencies.getAnalyticsLogger();
        PlayerViewModel playerViewModel = new PlayerViewModel(eventBus, EventSink4, plugins, playerViewState, analyticsLogger, false, 32, null);
        // The load command is posted on the newly built model before the provider sees it.
        playerViewModel.postEvent(loadContent);

        Function0 function = () -> identity(playerViewModel);
        ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(PlayerViewModel.class, function).build();

        // If the activity already has a PlayerViewModel stored, the provider returns that one and
        // never calls the factory lambda, so playerViewModel2 may be a different object from
        // playerViewModel.
        PlayerViewModel playerViewModel2 = (PlayerViewModel) new ViewModelProvider(activity, factory).get(PlayerViewModel.class);
        // Plugins are taken from the model the provider returned. Those that are lifecycle
        // observers are registered on the activity's lifecycle.
        for (Object obj : (Iterable) playerViewModel2.getPlugins()) {
            if (obj instanceof LifecycleObserver) {
                activity.getLifecycle().addObserver((LifecycleObserver) obj);
            }
        }
        // attach gets the same load command object that was posted above, together with the event
        // bus.
        playerViewModel2.attach(owner2, loadContent);
        return playerViewModel2;
    }

    /**
     * Chains three LazyValue nodes, each wrapping the previous one with a function: the built
     * analytics event, then an "NA" named value, then the holder's current state. The last node is
     * handed to the scope node before the presenter is built.
     */
    public final PlayerPresenter createPlayerPresenter(Courier courier, PlayerStateHolder owner, AnalyticsEvent.Builder appConfig, ScopeNode deepLinkBuilder) {
        LazyValue bindNode = new LazyValue(courier, new kotlin.jvm.functions.Function0() {
            public final Object invoke() {
                return PlayerFactory2.resolveAction(appConfig);
            }
        });

        LazyValue sample = new LazyValue(bindNode, new kotlin.jvm.functions.Function0() {
            public final Object invoke() {
                return PlayerFactory2.naValue();
            }
        });
        // The holder's state is replaced with a copy marked FULLSCREEN with the IN_FOCUS layout
        // before the state node exists. Any later call through unwrapState reads the holder at
        // that moment, so it sees this copy unless the state has changed since.
        PlayerState fullscreenState = PlayerState.copy(owner.getState(), 0, null, false, false, false, null, null, null, null, "FULLSCREEN", null, false, null, null, null, false, CardLayoutType.IN_FOCUS, null, false, false, false, 2031103, null);
        owner.setState(fullscreenState);
        LazyValue stateNode = new LazyValue(sample, new kotlin.jvm.functions.Function0() {
            public final Object invoke() {
                return PlayerFactory2.unwrapState(owner);
            }
        });

        deepLinkBuilder.g(stateNode);
        return new PlayerPresenter(deepLinkBuilder, appConfig, owner, false);
    }
}
