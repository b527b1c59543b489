/*
 * MediaPlayerFactory that handles requests of type "podcast" itself and passes every other type to
 * the delegate. For a podcast it builds query params and an ads loader from the request params. It
 * copies the player dependencies with that loader, wraps the query in a CfaFlow data source, picks
 * an audio focus mode and starts PlaybackLoader with ListenerType.SCHEDULE.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Locale;
import java.util.Map;

public final class PodcastAwareSource implements MediaPlayerFactory {
    /** The factory of every other request type (the playback facade's PlaybackRequestFactory); only its create is called. */
    public final MediaPlayerFactory delegate;
    public final StreamSelector config;

    public final PlayerCreationDependencies playerConfig;
    public final AdsLoaderFactory focusPolicy;
    public final String defaultPodcastTitle;
    public PodcastAwareSource(MediaPlayerFactory original, StreamSelector config, PlayerCreationDependencies playerConfig, AdsLoaderFactory focusPolicy, String defaultPodcastTitle) {
        super();
        delegate = original;
        this.config = config;
        this.playerConfig = playerConfig;
        this.focusPolicy = focusPolicy;
        this.defaultPodcastTitle = defaultPodcastTitle;
    }

    @Override
    public Single create(String id, String requestType, Map params) {
        // Lowercasing with Locale.ROOT makes "Podcast" and "PODCAST" match whatever the device
        // locale is.
        String content = requestType.toLowerCase(Locale.ROOT);
        if (!Equality.areEqual(content, "podcast")) {
            return this.delegate.create(id, requestType, params);
        }

        PodcastQueryParams request = this.buildPodcastRequest(id, params);
        // A new ads loader is built from the params on each podcast request.
        AdsLoader2 captor = this.focusPolicy.createAdsLoader(params);
        // Only the ads loader built from params is replaced.
        PlayerCreationDependencies config = this.playerConfig.copy(this.playerConfig.getDataSourceManager(), this.playerConfig.getAuthenticationManager(), this.playerConfig.getSessionManager(), this.playerConfig.getConfigurationManager(), this.playerConfig.getAudioFocusManager(), this.playerConfig.getPluginHelpers(), this.playerConfig.getCreationAnalyticsTracker(), this.playerConfig.getPlayerTracksData(), this.playerConfig.getAdsManagerFactory(), this.playerConfig.getThumbnailManagerFactory(), captor);
        StreamSelector streamSelector = this.config;
        MediaDataSourceData location = new MediaDataSourceData(FlowType.CfaFlow.INSTANCE, request);
        Object localAudioFocus = AudioFocusMode.AUDIO_FOCUS_ALWAYS;

        // The param is used only when it is an AudioFocusMode instance. A missing value, or one of
        // another type such as a String, falls back to AUDIO_FOCUS_ALWAYS.
        Object param = params.get("audioFocusMode");
        if (!(param instanceof AudioFocusMode)) {
            param = localAudioFocus;
        }

        return PlaybackLoader.loadPlayback$default(config, streamSelector, location, (AudioFocusMode)param, null, ListenerType.SCHEDULE, 16, null);

    }

    /**
     * The podcast id is taken with toString, so the number 42 becomes "42", and a missing id
     * becomes the empty string. The request type is fixed to "podcast", and the title comes from
     * defaultPodcastTitle.
     */
    public final PodcastQueryParams buildPodcastRequest(String sessionId, Map params) {
        Object param = params.get("podcastId");
        String podcastId = null;
        if (param != null) {
            podcastId = param.toString();
        }

        return new PodcastQueryParams(sessionId, "podcast", null,  null,  null,  podcastId == null ? "" : podcastId, this.defaultPodcastTitle,  null, null);
    }
}
