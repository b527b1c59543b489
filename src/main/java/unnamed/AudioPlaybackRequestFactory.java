/*
 * Builds a playback session from a rating key and a loosely typed parameter map.
 * createPlaybackSingle reads three optional map entries and falls back to a default when an entry
 * is absent or of the wrong type. It then builds query properties and a media data source
 * description. Finally it takes a dependency object from the injected provider, sets its resolver
 * from the same map, and hands everything to the session repository. The scheduler and app id stay
 * fixed for the life of the instance.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AudioPlaybackRequestFactory implements MediaPlayerFactory {

    public final PlaybackFactory3 sessionRepository;
    public final Provider dataSourceProvider;
    public final MediaResolverFactory requestBuilder;
    public final String appId;
    public final SessionProvider2 scheduler;

    public AudioPlaybackRequestFactory(PlaybackFactory3 sessionRepository,
            Provider dataSourceProvider, MediaResolverFactory requestBuilder,
            String appId, SessionProvider2 scheduler) {
        this.sessionRepository = sessionRepository;
        this.dataSourceProvider = dataSourceProvider;
        this.requestBuilder = requestBuilder;
        this.appId = appId;
        this.scheduler = scheduler;
    }

    @Override
    public Single createPlaybackSingle(String ratingKey, String rawMetadata, Map params) {
        Object audioFocusMode = params.get("audioFocusMode");
        // A missing value, or one that is not an AudioFocusMode, falls back to AUDIO_FOCUS_ALWAYS,
        // so callers may omit the key.
        AudioFocusMode focusMode = audioFocusMode instanceof AudioFocusMode ? (AudioFocusMode) audioFocusMode : AudioFocusMode.AUDIO_FOCUS_ALWAYS;

        Object containerId = params.get("containerId");
        // A missing or non-String container id becomes an empty string, never null.
        String containerKey = containerId instanceof String ? (String) containerId : "";

        PodcastQueryParams properties = PodcastQueryFactory.create(
                ratingKey,
                containerKey,
                appId,
                "android",
                PodcastQueryFactory.createFlags(true));

        Object sequentialPlaybackIndex = params.get("sequentialPlaybackIndex");
        // -1 means no sequential index. An Integer 3 passes through as 3, but a Long 3 counts as
        // absent because only Integer matches.
        int index = sequentialPlaybackIndex instanceof Integer ? (int) sequentialPlaybackIndex : -1;
        MediaDataSourceData mediaSourceData = new MediaDataSourceData(((PlaybackOrigin.Companion) null).defaultOrigin, properties, null, index, 4, null);

        AdsLoader2 resolver = requestBuilder.createResolver(params);
        Object factory = dataSourceProvider.get();
        // The resolver is the only argument built here from the request; the base dependencies
        // come from the provider on each call.
        PlayerCreationDependencies playerCreateParams = PlayerCreationDependencies.copyWithDefaults((PlayerCreationDependencies) factory, null, null, null, null, null, null, null, null, null, null, resolver, 1023, null);
        return sessionRepository.createSession(playerCreateParams, mediaSourceData, scheduler, focusMode, false);
    }
}
