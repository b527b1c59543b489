/*
 * Provides the pieces of a media player. createStore prepares a PlayerPresenter from the media
 * source, forces its state into focus and wires a chain of lazy values into the player scope.
 * createFactory returns a ViewModelProvider.Factory whose one entry builds a PlayerViewModel from
 * that presenter and the other provided objects. badgeTheme, createOptions and createHolder supply
 * a fixed view state, a no-op flag store and a controller holder.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class ModuleProviders {
    public final PlayerViewState badgeTheme() {
        // The mute control is configured with MuteControlConfig(true, false), while the error
        // control key is present with a null value.
        return new PlayerViewState(new PlayerState(true, null, 0.5625f, true, 0, null, null, false, false, null, 1010, null), MapUtils2.mapOf(PairFactory.of("base.muteControl", new MuteControlConfig(true, false)), PairFactory.of("base.errorControl", null)));
    }

    public final SubscriptionState createOptions() {
        return new NoOpFlagStore();
    }

    public final ControlHolder createHolder(ControlViewModel controller) {
        controller.getClass();
        return new ControlHolder(controller);
    }

    public final PlayerPresenter createStore(Dependency2 dependency, MediaSourceInfo mediaSource) {
        dependency.getClass();
        mediaSource.getClass();
        PlayerStateStore stateHolder = mediaSource.getStateStore();
        // Each LazyValue takes the previous one as its first argument. dependency.rootValue()
        // leads to the session-value reader, then to the NamedValue placeholder, then to the
        // store-state reader attached to the scope.
        LazyValue settingsProvider = new LazyValue(dependency.rootValue(), new Function0() {
            @Override
            public final Object invoke() {
                return ModuleProviders.readState(mediaSource);
            }
        });
        LazyValue featureFlagProvider = new LazyValue(settingsProvider, new Function0() {
            @Override
            public final Object invoke() {
                return ModuleProviders.newPlaceholder();
            }
        });
        PlayerScope scope = mediaSource.getScope();
        // The state is replaced before the scope gets its parent. The copy keeps the current state
        // but sets focus to IN_FOCUS and all four DisabledKits flags to true.
        stateHolder.setState(MediaPlayerContext.copy(stateHolder.getState(), 0, null, false, false, false, null, null, null, null, null, null, false, null, null, null, false, FocusState.IN_FOCUS, new DisabledKits(true, true, true, true), false, false, false, 1900543, null));
        scope.attachParent(new LazyValue(featureFlagProvider, new Function0() {
            @Override
            public final Object invoke() {
                // The store is read when this function runs, not when createStore runs, so it
                // yields whatever state the store holds at that moment.
                return ModuleProviders.readValue(stateHolder);
            }
        }));
        return new PlayerPresenter(scope, mediaSource.getSession(), stateHolder, true);
    }

    public final ViewModelProvider.Factory createFactory(final ControlViewModel controller, final PlayerPresenter store, final SubscriptionState options, final MediaPlayerRelay reporter, final Dependency2 dependency, final PlayerViewState theme) {
        controller.getClass();
        store.getClass();
        options.getClass();
        reporter.getClass();
        dependency.getClass();
        theme.getClass();
        Function0<? extends PlayerViewModel> initializer = new Function0() {
            @Override
            public final Object invoke() {
                return ModuleProviders.createViewModel(store, controller, options, reporter, theme, dependency);
            }
        };
        // Each time the initializer runs, it calls createViewModel, which builds a fresh event bus
        // and listener set.
        return new ViewModelFactoryBuilder().add(PlayerViewModel.class, initializer).build();
    }

    public static PlayerViewModel createViewModel(PlayerPresenter playerPresenter, ControlViewModel controlViewModel, SubscriptionState subscriptionState, MediaPlayerRelay mediaPlayerRelay, PlayerViewState badgeTheme, Dependency2 dependency) {
        // One EventBus3 is shared by the feature view model and the PlayerViewModel.
        // playerPresenter also fills two roles, in the listener set and twice in the feature view
        // model.
        EventBus3 eventBus = new EventBus3();
        LoadListener[] listeners = new LoadListener[3];
        listeners[0] = new MuteFeatureViewModel(playerPresenter, null, new MuteControlConfig(true, false), null, 10, null);
        listeners[1] = new PresenterControl(playerPresenter);
        listeners[2] = playerPresenter;
        Set mediaPlayerControls = SetUtilsKt.asSet(listeners);
        PlaybackPreloader playbackPreloader = controlViewModel.getController();
        MediaPlayerFeatureViewModel media = new MediaPlayerFeatureViewModel(playbackPreloader, eventBus, playerPresenter, playerPresenter, false, true, false, subscriptionState, null, mediaPlayerRelay, false, false, 1360, null);
        return new PlayerViewModel(eventBus, media, mediaPlayerControls, badgeTheme, dependency.getSettings(), false, 32, null);
    }

    public static Object readState(MediaSourceInfo mediaSourceInfo) {
        return mediaSourceInfo.getSession().getValue();
    }

    public static Object readValue(PlayerStateStore stateStore) {
        return stateStore.getState();
    }

    public static Object newPlaceholder() {
        return new NamedValue("", "");
    }

}
