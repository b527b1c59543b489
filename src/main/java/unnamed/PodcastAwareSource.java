package unnamed;

import io.reactivex.Single;

import java.util.Locale;
import java.util.Map;

public final class PodcastAwareSource implements MediaPlayerFactory {
    public final PlaybackRequestFactory delegate;
    public final StreamSelector config;

    public final ObjectProvider playerConfig;
    public final FocusPolicy focusPolicy;
    public final String defaultPodcastTitle;
    public PodcastAwareSource(PlaybackRequestFactory original, StreamSelector config, ObjectProvider playerConfig, FocusPolicy focusPolicy, String defaultPodcastTitle) {
        super();
        delegate = original;
        this.config = config;
        this.playerConfig = playerConfig;
        this.focusPolicy = focusPolicy;
        this.defaultPodcastTitle = defaultPodcastTitle;
    }

    /**
     * Only podcast requests, compared in lowercase under Locale.ROOT, take the podcast path; all
     * other types go to the delegate unchanged.
     */
    @Override
    public Single create(String id, String requestType, Map params) {
        String content = requestType.toLowerCase(Locale.ROOT);
        if (!Equality.areEqual(content, "podcast")) {
            return this.delegate.createRequest(id, requestType, params);
        }

        PodcastQueryParams request = this.buildPodcastRequest(id, params);
        AdsLoader2 captor = this.focusPolicy.createAdsLoader(params);
        // Mask 1023 sets bits 0 to 9, so the ten leading nulls take defaults and only the ads
        // loader built from params is applied.
        ObjectProvider config = ObjectProvider.copyWithDefaults(this.playerConfig, null, null, null, null, null, null, null, null, null, null, captor, 1023, null);
        StreamSelector streamSelector = this.config;
        ConceptLocator location = new ConceptLocator(((FlowType.CfaFlow) null).value, request, null, 0, 12, null);
        Object localAudioFocus = AudioFocusMode.AUDIO_FOCUS_ALWAYS;

        // A missing value, or one that is not an AudioFocusMode, falls back to AUDIO_FOCUS_ALWAYS.
        Object param = params.get("audioFocusMode");
        if (!(param instanceof AudioFocusMode)) {
            param = localAudioFocus;
        }

        return PlaybackLoader.loadPlaybackWithDefaults(config, streamSelector, location, (AudioFocusMode)param, null, ListenerType.SCHEDULE, 16, null);

    }

    /**
     * A missing podcastId becomes an empty string; any other value is converted with toString.
     */
    public final PodcastQueryParams buildPodcastRequest(String sessionId, Map params) {
        Object param = params.get("podcastId");
        String podcastId = null;
        if (param != null) {
            podcastId = param.toString();
        }

        return new PodcastQueryParams(sessionId, "podcast", null,  null,  null,  podcastId == null ? "" : podcastId, this.defaultPodcastTitle,  null, null, 412,  null);
    }
}
