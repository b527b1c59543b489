package unnamed;

import android.util.Log;

import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity;

import dagger.android.AndroidInjector;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The fullscreen audio player's members injector: binds its MVI cycle before onCreate creates the
 * content. The cycle's view is AudioPlayerView; its results come from AudioPlayerSession, the
 * background audio service's media session asked to play the media the screen's intent names
 * (AudioPlayerIntents' extras).
 */
public final class FullscreenAudioPlayerInjector implements AndroidInjector<FullscreenAudioPlayerActivity> {
    public static final String TAG = "FullscreenAudioPlayer";

    @Override
    public void inject(FullscreenAudioPlayerActivity activity) {
        String mediaId = activity.getIntent().getStringExtra("argument_media_id");
        AudioPlayerView view = new AudioPlayerView(new CuentoApplicationThemeConfiguration());
        AudioPlayerSession session = new AudioPlayerSession(activity, mediaId, activity.getIntent().getExtras());
        MviCycle cycle = new MviCycle(view, session, new NoOpEventListener(), message -> Unit.INSTANCE, new MviCycleOptions());
        LifecycleRelayObserver cycleObserver = new LifecycleRelayObserver(cycle, FullscreenAudioPlayerInjector::logError,
                FullscreenAudioPlayerInjector::logError, Arrays.asList(view.intents()));
        StateHandler noState = new StateHandler() {
            @Override
            public android.os.Bundle saveState() {
                return new android.os.Bundle();
            }

            @Override
            public void restoreState(android.os.Bundle state) {
            }
        };
        MviCycleFacade facade = new MviCycleFacade(view, noState, cycleObserver, new VisibilityEventSource(),
                new StateContext(activity.getSavedStateRegistry(), TAG));
        SystemEventRelay relay = new SystemEventRelay();
        AbstractMembersInjector.injectInstance(activity, new CycleBundle(facade, relay));
    }

    public static Unit logError(Object error) {
        Log.e(TAG, "audio player cycle failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
