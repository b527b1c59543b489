/*
 * Wires up video playback for stacked card modules. Two factory methods build ComponentBinders
 * from shared playback objects, each turning the videoPlaylist remote-config value into a flag
 * inside PlaybackOptions. providePlaybackStrategies registers two binders under
 * ModuleType.STACKED, one for regular and one for enhanced group items. provideViewModel fetches
 * the PlaybackEventLog scoped to a ViewModelStoreOwner and attaches it to an event subject and a
 * lifecycle, and that log is one of the inputs to createSubjectStrategy.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybackModule2 {
    public static PlaybackEventLog createEventBus() {
        return new PlaybackEventLog();
    }

    /**
     * The first binder is registered for AdaptiveCardModel.GroupItem.RegularCard and the second
     * for GroupItem.Enhanced, both with AbstractBaseItem, so argument order decides which card
     * kind gets which binder.
     */
    public final ComponentCatalog2.ComponentBinderRegistry providePlaybackStrategies(ComponentBinders.ComponentBinder componentBinder, ComponentBinders.ComponentBinder componentBinder2) {
        componentBinder.getClass();
        componentBinder2.getClass();
        ComponentCatalog2.ComponentBinderRegistry registry = new ComponentCatalog2.ComponentBinderRegistry();
        registry.register(AdaptiveCardModel.GroupItem.RegularCard.class, ModuleType.STACKED, AbstractBaseItem.class, componentBinder);
        registry.register(AdaptiveCardModel.GroupItem.Enhanced.class, ModuleType.STACKED, AbstractBaseItem.class, componentBinder2);
        return registry;
    }

    /**
     * Resolves the provider at once and casts the result; getClass makes a null result throw
     * NullPointerException here. unwrapAdapter below does the same.
     */
    public final ComponentBinders.ComponentBinder unwrapStrategy(Provider provider) {
        provider.getClass();
        Object obj = provider.get();
        obj.getClass();
        return (ComponentBinders.ComponentBinder) obj;
    }

    public final ComponentBinders.ComponentBinder unwrapAdapter(Provider provider) {
        provider.getClass();
        Object obj = provider.get();
        obj.getClass();
        return (ComponentBinders.ComponentBinder) obj;
    }

    /**
     * ViewModelProvider returns the PlaybackEventLog already stored for this owner if there is one
     * and runs the createEventBus initializer only otherwise, so repeated calls with one owner
     * share one log, while attach runs on every call.
     */
    public final PlaybackEventLog provideViewModel(ViewModelStoreOwner viewModelStoreOwner, Lifecycle lifecycle, EventSubject eventSubject) {
        viewModelStoreOwner.getClass();
        lifecycle.getClass();
        eventSubject.getClass();
        Function0 initializer = PlaybackModule2::createEventBus;
        ViewModelProvider.Factory b = new ViewModelFactoryBuilder().addInitializer(PlaybackEventLog.class, initializer).build();
        PlaybackEventLog playbackEventLog = new ViewModelProvider(viewModelStoreOwner, b).get(PlaybackEventLog.class);
        playbackEventLog.attach(eventSubject, lifecycle);
        return playbackEventLog;
    }

    /**
     * Each call creates a new PublishSubject, so subjects from separate calls share no events.
     */
    public final EventSubject createSubject() {
        PublishSubject subject = PublishSubject.create();
        subject.getClass();
        return subject;
    }

    public final ComponentBinders.ComponentBinder createBasicStrategy(PlaybackFactory playbackFactory, PlaybackSession2 playbackSession2, NavigationHost navigationHost, PlaybackCallback playbackCallback, PlaybackCallback playbackCallback2, Cache2 cache2, PlaybackTarget playbackTarget, AppComponent3 appComponent3) {
        playbackFactory.getClass();
        playbackSession2.getClass();
        navigationHost.getClass();
        playbackCallback.getClass();
        playbackCallback2.getClass();
        cache2.getClass();
        playbackTarget.getClass();
        appComponent3.getClass();
        // PlaylistHelper parses the videoPlaylist remote-config value and checks whether it is
        // enabled; the result becomes the third PlaybackOptions argument, derived the same way in
        // createSubjectStrategy.
        boolean d = PlaylistHelper.isEnabled(PlaylistHelper.parseFlag(appComponent3.getRemoteConfig().get("videoPlaylist")));
        Function1 function1 = navigationHost.navigator();
        PlaybackStatus status = cache2.status();
        // playbackCallback and playbackCallback2 take different constructor positions, so swapping
        // them changes which callback fills which role in the binder.
        return new VideoStackedComponentBinder(playbackFactory, playbackSession2, playbackCallback, function1, status, playbackTarget, new PlaybackOptions(false, false, d, 3, null), playbackCallback2);
    }

    /**
     * Takes the same inputs as createBasicStrategy plus an ImageIdResolver, the PlaybackEventLog
     * and a BehaviorSubject, and also reads player settings from appComponent3 for the compose
     * binder.
     */
    public final ComponentBinders.ComponentBinder createSubjectStrategy(PlaybackFactory playbackFactory, PlaybackSession2 playbackSession2, NavigationHost navigationHost, PlaybackCallback playbackCallback, PlaybackCallback playbackCallback2, Cache2 cache2, PlaybackTarget playbackTarget, ImageIdResolver imageIdResolver, AppComponent3 appComponent3, PlaybackEventLog playbackEventLog, BehaviorSubject behaviorSubject) {
        playbackFactory.getClass();
        playbackSession2.getClass();
        navigationHost.getClass();
        playbackCallback.getClass();
        playbackCallback2.getClass();
        cache2.getClass();
        playbackTarget.getClass();
        imageIdResolver.getClass();
        appComponent3.getClass();
        playbackEventLog.getClass();
        behaviorSubject.getClass();
        boolean d = PlaylistHelper.isEnabled(PlaylistHelper.parseFlag(appComponent3.getRemoteConfig().get("videoPlaylist")));
        Function1 function1 = navigationHost.navigator();
        PlaybackStatus status = cache2.status();
        PlaybackOptions options = new PlaybackOptions(false, false, d, 3, null);
        PlayerSettings playerSettings = appComponent3.playerSettings();
        return new AbcVideoComposeRegularStackedComponentBinder(playbackFactory, playbackSession2, playbackCallback, function1, status, playbackTarget, options, playbackEventLog, playbackCallback2, imageIdResolver, behaviorSubject, playerSettings);
    }
}
