/*
 * Builds the ControlViewModel for a ViewModelProvider. Each create call makes two new
 * MutableSharedFlow instances and passes them to PlaybackControllerFactory.create, together with
 * the stored player factory, preload strategy, configuration and the media source taken from
 * MediaSourceInfo. The resulting preloader and both flows are wrapped in the view model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.dmp.sequential.DefaultPreloadStrategy;
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    public final MediaPlayerFactory mediaPlayerFactory;
    public final DefaultPreloadStrategy preloadStrategy;
    public final MediaSourceInfo mediaSourceInfo;
    public final ExoPlaybackServiceConfiguration configuration;

    public HomeViewModelFactory(
            MediaPlayerFactory mediaPlayerFactory,
            DefaultPreloadStrategy preloadStrategy,
            ExoPlaybackServiceConfiguration configuration,
            MediaSourceInfo mediaSourceInfo) {

        this.mediaPlayerFactory = mediaPlayerFactory;
        this.preloadStrategy = preloadStrategy;
        this.configuration = configuration;
        this.mediaSourceInfo = mediaSourceInfo;
    }

    /**
     * The requested class is only null-checked; a ControlViewModel is returned whatever class is
     * asked for.
     */
    @Override
    public ViewModel create(Class modelClass) {
        modelClass.getClass();

        // The two flows differ only in their second argument (1 versus 64); the same instances go
        // to both the preloader and the view model, which links them.
        MutableSharedFlow events =
                SharedFlows.mutableSharedFlow(0, 1, null, 4, null);

        MutableSharedFlow state =
                SharedFlows.mutableSharedFlow(0, 64, null, 5, null);

        PlaybackPreloader preloader =
                PlaybackControllerFactory.create(
                        mediaPlayerFactory,
                        preloadStrategy,
                        events,
                        configuration,
                        mediaSourceInfo.getMediaSource(),
                        state,
                        null,
                        true,
                        false,
                        64,
                        null
                );

        return new ControlViewModel(preloader, events, state);
    }
}
