/*
 * Provides the home screen's playback pieces. These are an analytics context builder tagged with
 * page "Home", content "video" and placement "inline", and a MediaSourceInfo built from the app,
 * repository and analytics inputs. The third is the ControlViewModel scoped to a
 * ViewModelStoreOwner, and buildPlaybackConfig yields the MediaSourceInfo type that
 * createHomeViewModel consumes.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.dmp.sequential.DefaultPreloadStrategy;
import com.evtetec.dmp.sequential.ExoPlaybackServiceConfiguration;

public final class HomeViewModelModule {

    public final DefaultFeatureContext.Builder createHomeAnalyticsBuilder() {
        return new DefaultFeatureContext.Builder()
                .setPageName("Home")
                .setContentType("video")
                .setMediaPlacement("inline");
    }

    public final MediaSourceInfo buildPlaybackConfig(
            AppComponent3 app,
            PlaybackRequestBuilder requestBuilder,
            Dependency2 localRepository,
            DefaultFeatureContext.Builder analyticsBuilder) {

        // Each getClass call throws NullPointerException for a null argument before any work
        // starts.
        app.getClass();
        requestBuilder.getClass();
        localRepository.getClass();
        analyticsBuilder.getClass();

        // The playback context comes from the repository, and the session and handler come from
        // the app component; the analytics builder is passed unbuilt.
        PlaybackParams params = new PlaybackParams(
                localRepository.getPlaybackContext(),
                app.getPlaybackSession(),
                app.getPlaybackHandler(),
                null,
                analyticsBuilder,
                8,
                null);

        return requestBuilder.withParams(params).build();
    }

    public final ControlViewModel createHomeViewModel(
            ViewModelStoreOwner owner,
            MediaPlayerFactory externalSourceFactory,
            DefaultPreloadStrategy preloadStrategy,
            ExoPlaybackServiceConfiguration configuration,
            MediaSourceInfo mediaSourceInfo) {

        owner.getClass();
        externalSourceFactory.getClass();
        preloadStrategy.getClass();
        configuration.getClass();
        mediaSourceInfo.getClass();

        // ViewModelProvider returns the owner's stored ControlViewModel if one exists, so the
        // factory and its arguments only take effect on the first request per owner.
        return (ControlViewModel) new ViewModelProvider(
                owner,
                new HomeViewModelFactory(
                        externalSourceFactory,
                        preloadStrategy,
                        configuration,
                        mediaSourceInfo
                )
        ).get(ControlViewModel.class);
    }
}
