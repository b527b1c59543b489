/*
 * Builds a playback session Single for a content id, reading optional settings from the metadata
 * map, and routes the request either to a cast device or to a local session. Metadata supplies the
 * audio focus mode, container id and sequential index with fallbacks, and also drives ads loader
 * creation. The ads loader replaces the last component of a copied player configuration for local
 * playback, while the cast path receives it directly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import java.util.Map;
import java.util.Set;

public final class PlaybackRequestFactory implements MediaPlayerFactory {
    @NonNull
    public final PlaybackFactory3 playbackRepository;
    @NonNull
    public final PlayerCreationDependencies mediaConfig;
    @NonNull
    public final AdsLoaderFactory playbackParamsMapper;
    @Nullable
    public final ConnectivityState castSession;
    @NonNull
    public final CastMediaLoader castRequestHandler;
    @NonNull
    public final String applicationId;
    @NonNull
    public final SessionProvider2 loadHandler;

    /**
     * Every dependency except castSession is null-checked through getClass, which throws
     * NullPointerException; castSession may be null and then forces local playback.
     */
    public PlaybackRequestFactory(PlaybackFactory3 playbackRepository, PlayerCreationDependencies mediaConfig, AdsLoaderFactory playbackParamsMapper, ConnectivityState castSession, CastMediaLoader castRequestHandler, String applicationId, SessionProvider2 loadHandler) {
        playbackRepository.getClass();
        mediaConfig.getClass();
        playbackParamsMapper.getClass();
        castRequestHandler.getClass();
        applicationId.getClass();
        loadHandler.getClass();
        this.playbackRepository = playbackRepository;
        this.mediaConfig = mediaConfig;
        this.playbackParamsMapper = playbackParamsMapper;
        this.castSession = castSession;
        this.castRequestHandler = castRequestHandler;
        this.applicationId = applicationId;
        this.loadHandler = loadHandler;
    }

    @NonNull
    @Override
    public Single create(@NonNull String contentId, @NonNull String contentType, @NonNull Map metaData) {
        contentId.getClass();
        contentType.getClass();
        metaData.getClass();
        Object value = metaData.get("audioFocusMode");
        if (!(value instanceof AudioFocusMode)) {
            value = AudioFocusMode.AUDIO_FOCUS_ALWAYS;
        }
        AudioFocusMode audioFocusMode = (AudioFocusMode) value;
        Object containerIdObj = metaData.get("containerId");
        // A missing or non-String containerId falls back to an empty container id for the query
        // params.
        if (!(containerIdObj instanceof String)) {
            containerIdObj = "";
        }
        String containerId = (String) containerIdObj;
        Set flags = PodcastQueryFactory.createFlags(true);
        PodcastQueryParams podcastQueryParams = PodcastQueryFactory.createQueryParams(contentId, containerId, applicationId, "android", flags);
        Object indexObj = metaData.get("sequentialPlaybackIndex");
        // Only an Integer is accepted: a missing key or a Long such as 3L becomes -1, even though
        // a Long is also a Number.
        if (!(indexObj instanceof Integer)) {
            indexObj = -1;
        }
        int sequentialPlaybackIndex = ((Number) indexObj).intValue();
        MediaDataSourceData factoryInformation = new MediaDataSourceData(FlowType.CfaFlow.INSTANCE, podcastQueryParams, null, sequentialPlaybackIndex);
        AdsLoader2 adsConfig = this.playbackParamsMapper.createAdsLoader(metaData);
        ConnectivityState castSession = this.castSession;
        CastDeviceState castDevice = CastDeviceState.current();
        // Copies the configuration with every component taken from the current one except the
        // last, which becomes this request's ads loader.
        PlayerCreationDependencies mediaConfig = this.mediaConfig.copy(this.mediaConfig.getDataSourceManager(), this.mediaConfig.getAuthenticationManager(), this.mediaConfig.getSessionManager(), this.mediaConfig.getConfigurationManager(), this.mediaConfig.getAudioFocusManager(), this.mediaConfig.getPluginHelpers(), this.mediaConfig.getCreationAnalyticsTracker(), this.mediaConfig.getPlayerTracksData(), this.mediaConfig.getAdsManagerFactory(), this.mediaConfig.getThumbnailManagerFactory(), adsConfig);
        // Cast is used only when a session exists, reports connected and CastDeviceState.current()
        // returns a device; any missing piece falls back to the local session with the chosen
        // audio focus mode.
        if ((castSession == null || !castSession.isConnected()) || castDevice == null) {
            return playbackRepository.createSession(mediaConfig, factoryInformation, loadHandler, audioFocusMode, true);
        } else {
            return CastMediaLoader.loadDefault(castRequestHandler, castDevice, factoryInformation, adsConfig, null, 8, null);
        }
    }
}
