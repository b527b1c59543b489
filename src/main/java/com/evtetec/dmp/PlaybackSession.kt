package com.evtetec.dmp

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.media3.ExoConfigParams
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import kotlinx.coroutines.flow.Flow
import unnamed.PlatformApi
import unnamed.SimidProvider

/**
 * Negative, so it cannot clash with any non-negative time value.
 */
public const val TIME_UNKNOWN: Long = -1

/**
 * Returns the state of the playback session.
 */
public inline val PlaybackSession.sessionState: PlaybackSessionState
    get() = dataSource.sessionState

/**
 * Returns true if more than one available audio language has a numeric name.
 */
public inline val PlaybackSession.isMultiView: Boolean
    get() = dataSource.mediaAvailability.audio.languages.count {
        // A name like "1" counts and "English" does not. At least two numeric names are needed, so
        // a single one is not multi-view.
        it.name.toIntOrNull() != null
    } > 1

/**
 * Returns true if the PlaybackSession is released.
 */
public inline val PlaybackSession.isReleased: Boolean
    get() = sessionState == PlaybackSessionState.Released

/**
 * Convenience method that updates the current audio language preferences.
 */
public fun PlaybackSession.setAudioLanguage(language: AudioLanguageInfo) {
    val oldPreferences = dataSource.mediaPreferences
    // Replaces the whole language list with this one entry. A null language leaves the list empty.
    setMediaPreferences(oldPreferences.copy(
        audio = oldPreferences.audio.copy(
            languagePriorityList = language.language?.let { listOf(it) } ?: emptyList(),
            preferDescribesVideo = language.hasDescribesVideo,
            preferDialogueEnhancement = language.hasDialogueEnhancement
        )
    ))
}

/**
 * Convenience method that sets the given rendition name on the audio and timed text
 * preferences and enables or disables captions.
 */
public fun PlaybackSession.setRenditionName(
    renditionName: String,
    enableCaptions: Boolean,
    smoothSwitch: Boolean? = null
) {
    val oldPreferences = dataSource.mediaPreferences
    // The same name goes to both audio and timed text. A null smoothSwitch overwrites any earlier
    // value.
    setMediaPreferences(oldPreferences.copy(
        audio = oldPreferences.audio.copy(
            renditionName = renditionName,
            smoothSwitch = smoothSwitch
        ),
        timedText = oldPreferences.timedText.copy(
            enabled = enableCaptions,
            renditionName = renditionName
        )
    ))
}

/**
 * Convenience method that updates the current text language preferences.
 *
 * Passing null resets the timed text preferences to their defaults. Otherwise
 * [TimedTextPreferencesInfo.preferDescribesMusicAndSound] is taken from the given language.
 */
public fun PlaybackSession.setTextLanguage(language: TimedTextLanguageInfo?) {
    val oldPreferences = dataSource.mediaPreferences

    // Null discards every timed text setting, including enabled and renditionName.
    if (language == null) {
        setMediaPreferences(oldPreferences.copy(
            timedText = TimedTextPreferencesInfo()
        ))
        return
    }

    // Forces captions on and keeps the other timed text fields, such as renditionName.
    setMediaPreferences(oldPreferences.copy(
        timedText = oldPreferences.timedText.copy(
            enabled = true,
            languagePriorityList = language.language?.let { listOf(it) } ?: emptyList(),
            preferDescribesMusicAndSound = language.hasDescribesMusicAndSound
        )
    ))
}

/**
 * One playback of one media item, made by [PlaybackService.createPlaybackSession]. Calls are made
 * on the main thread; state changes and everything else that happens come out of [events].
 */
@MainThread
public interface PlaybackSession {
    /** Identifies this session in logs and analytics. */
    public val playbackSessionId: String

    /** Name and version of the player behind this session. */
    public val playerVersion: String

    /** The current data of the session: state, timeline, tracks, preferences. */
    public val dataSource: PlaybackSessionDataSource

    /** Mute and volume of this session. */
    public val audioControl: AudioControl

    /** Whether playback starts over when the media ends. */
    public var loopVideo: Boolean

    /** Provider of interactive ad creatives, when the session has one. */
    public val simidProvider: SimidProvider?

    /** Flow of [PlaybackSessionEvent]. */
    public fun events(): Flow<PlaybackSessionEvent>

    /** Loads the media without starting playback. Accepted only in [PlaybackSessionState.Created]. */
    public fun prepare(mediaParameters: MediaParameters)

    /** Prepares if needed, attaches a player and starts (or only buffers when [playWhenReady] is false). */
    public fun start(mediaParameters: MediaParameters, playWhenReady: Boolean = true)

    public fun pause(cause: PlaybackPausedCause = PlaybackPausedCause.user)

    public fun resume(cause: PlaybackResumedCause = PlaybackResumedCause.user)

    /** Seeks to [position] in milliseconds of the timeline. */
    public fun seek(position: Long, cause: SeekCause = SeekCause.Seek, resume: Boolean = false): SeekResult

    /** Moves the playhead while the user drags, and answers what a seek there would do. */
    public fun scrub(position: Long, pause: Boolean = false): ScrubResultInfo

    /** Releases the player and every resource of the session. */
    public fun release(cause: ReleaseCause = ReleaseCause.User)

    /** Reports an error found outside the player; the session moves to [PlaybackSessionState.Error]. */
    public fun reportFatalError(throwable: Throwable)

    public fun setMediaPreferences(preferences: MediaPreferencesInfo)

    public fun setMediaAdRules(mediaAdRules: MediaAdRules)

    public fun setSurfaceView(surfaceView: SurfaceView?)

    public fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)

    /** The view group that ad verification (open measurement) watches. */
    public fun setRootViewGroup(rootViewGroup: ViewGroup?)

    /** Starts or ends the analytics session without touching playback. */
    public fun setSessionActiveForAnalytics(isActive: Boolean)

    public fun setIsRecording(isRecording: Boolean)

    public fun onClick(type: ClickType, data: String)

    public fun updateAuthorization(authorizationData: AuthorizationData)

    public fun updateTelemetryParameters(parameters: TelemetryParameters)

    public fun notifyRollover(rolloverNotification: RolloverNotification)

    public fun debugString(): String

    @PlatformApi
    public fun subscribe(listener: PlaybackSessionListener)

    @PlatformApi
    public fun unsubscribe(listener: PlaybackSessionListener)

    /**
     * Parameters fixed when the session is made.
     */
    public data class CreationParameters(
        val sessionIndex: Int = 0,
        val convivaInitParameters: ConvivaInitParameters? = null,
        val startAnalyticsAtSessionCreation: Boolean = false,
        val openMeasurementEnabled: Boolean = false,
        val enableHeartbeatService: Boolean = false,
        val hasPrivacyOptOut: Boolean = false,
        val availableOffline: Boolean = false,
        val autoplay: Boolean = true,
        val enableInactivityMonitor: Boolean = true,
        val networkMonitoringEnabled: Boolean = false,
        /** Whether an ad of a live break may be skipped; by default none may. */
        val liveBreakSkipStrategy: LiveBreakSkipStrategy = LiveBreakSkipStrategy { false },
    )

    /**
     * What to play and how: the source, the authorization, where to start and the telemetry.
     */
    public data class MediaParameters(
        val authorizationData: AuthorizationData,
        val positionType: PositionType,
        val playbackParameters: PlaybackParameters,
        val convivaMediaParameters: ConvivaMediaParameters? = null,
        val adParameters: AdParameters? = null,
        val pqoeParameters: PqoeParameters? = null,
        val mediaPreferences: MediaPreferencesInfo? = null,
        val trackFilteringParameters: TrackFilteringParameters? = null,
        val mute: Boolean = false,
        val loopVideo: Boolean = false,
        /** Player settings for this session alone: it gets a player of its own, not one of the cache. */
        val newPlayerInstanceConfig: ExoConfigParams? = null,
        /** Whether the session is one of several views played together (a larger slide window). */
        val isMultiView: Boolean = false,
        /** Whether trick-play thumbnails load once the session first plays, after [thumbnailLoadDelayMs]. */
        val loadThumbnails: Boolean = false,
        val thumbnailLoadDelayMs: Long = 0,
        /** Thumbnails to use before the media item's own. */
        val thumbnailSet: com.jalnovo.sdk.BifThumbnailSet? = null,
    ) {
        /** Whether the preferences already cap the resolution at 1280x720 or below. */
        val isMaxResolutionCappedTo720p: Boolean
            get() = mediaPreferences?.bandwidthLimit?.maxResolution?.let { it.width <= 1280 && it.height <= 720 } == true
    }

    /**
     * The source: a media descriptor resolved by the playback service, a Shield URL, or a plain
     * playlist URL with an optional license.
     */
    public data class PlaybackParameters(
        val partner: Partner = Partner.Standalone,
        val contentId: String? = null,
        val mediaDescriptor: MediaDescriptor? = null,
        val shieldUrl: String? = null,
        val playlist: String? = null,
        val mimeType: String? = null,
        val licenseUrl: String? = null,
        val token: String? = null,
        val pbo: String? = null,
        val swid: String? = null,
        val forceSlide: Boolean? = null,
        val forceOffline: Boolean = false,
        val authOnly: Boolean = false,
        val pauseWhenAudioBecomingNoisy: Boolean = true,
        val supportedCodecs: List<SupportedCodec>? = null,
        val videoRanges: List<VideoRange>? = null,
        val minLiveSegmentTargetDuration: Long? = null,
        val maxPlaylistDurationMillis: Long? = null,
        val playbackRightsContext: String? = null,
        val drmSessionConfigParams: DrmSessionConfigParams? = null,
        /** The playlist URL and DRM licence endpoint key a transformer resolved from the playback document. */
        val playbackUrl: String? = null,
        val drmLicenseEndpointKey: String? = null,
        /** Whether 3D video is preferred when the selection offers it. */
        val prefer3d: Boolean = false,
        /** Whether a call reaching a released session's native side throws rather than doing nothing. */
        val shouldThrowOnReleasedSessionAccess: Boolean = false,
    ) {
        public fun hasPbo(): Boolean = pbo != null

        public fun hasDrm(): Boolean = licenseUrl != null
    }

    public data class AdParameters(
        val gamParameters: GamParameters? = null,
        val ageBand: AgeBand? = null,
    )

    /** Ad server (GAM) values of a stream with server-guided ads; sent in the playback selection's ad tracking. */
    @com.squareup.moshi.JsonClass(generateAdapter = true)
    public data class GamParameters(
        val isPlayerAutoplay: Boolean,
        val isPlayerMuted: Boolean,
        val adUnitCode: String,
        val contextUrl: String,
        val affiliateStationCode: String? = null,
    )

    public enum class AgeBand {
        UNDER_13,
        TEEN,
        ADULT,
    }

    /** Which ads the viewer may skip or must watch. */
    public data class MediaAdRules(
        val skipAds: Boolean = false,
    ) {
        public companion object {
            /** No ad may be skipped. */
            public val DEFAULT: MediaAdRules = MediaAdRules()
        }
    }

    public data class TrackFilteringParameters(
        val audioLanguageSuppressionList: List<String>? = null,
        val textLanguageSuppressionList: List<String>? = null,
        val forceAtmosSupport: Boolean? = null,
        val allowAtmos: Boolean? = null,
        val maxVideoFrameRate: Float? = null,
    )

    public data class TelemetryParameters(
        val convivaUpdateParameters: ConvivaUpdateParameters = ConvivaUpdateParameters(),
        val pqoeUpdateParameters: PqoeUpdateParameters? = null,
    )

    public data class ConvivaUpdateParameters(
        val custom: Map<String, String> = emptyMap(),
    )

    public data class PqoeUpdateParameters(
        val interactionId: String? = null,
        val screenOrientation: ScreenOrientation? = null,
        val playbackMode: com.jalnovo.sdk.pqoe.models.PlaybackMode? = null,
        val programBoundaryInfoBlock: String? = null,
    )

    /** Values of the QoE session that belong to the app. */
    public data class PqoeParameters(
        val actionInfoBlock: String? = null,
        val activitySessionId: String,
        val contentDurationMs: Int? = null,
        val contentKeys: Map<String, String> = emptyMap(),
        val cpSessionId: String,
        val cpVideoIndex: Int = 0,
        val dictionaryVersion: String,
        val experimentKeys: List<String> = emptyList(),
        val experiments: List<ExperimentsDetails> = emptyList(),
        val interactionId: String? = null,
        val localMedia: Boolean = false,
        val mediaPreBuffer: Boolean = false,
        val mediaTitle: String,
        val pageViewId: String,
        val partner: com.jalnovo.sdk.pqoe.models.Partner,
        val playbackIntent: PlaybackIntent,
        val playbackLocation: String? = null,
        val pqmGroupId: String? = null,
        val pqmVersion: String? = null,
        val subscriptionId: String,
        val viewingEnvironment: String? = null,
    )

    /** Conviva values known when the session is made. */
    public data class ConvivaInitParameters(
        val assetName: String,
        val viewerId: String,
        val prt: ConvivaPartner,
        val sessionId: String,
        val startType: String,
        val playerLocation: String? = null,
        val isOfflinePlayback: Boolean = false,
        val extras: Map<String, Any?> = emptyMap(),
        val anonymizedOverrides: Map<String, String> = emptyMap(),
    )

    /** Conviva values of the media. */
    public data class ConvivaMediaParameters(
        val channel: String,
        val franchise: String,
        val language: String,
        val league: String,
        val programType: ProgramType,
        val streamType: StreamType,
        val alternateBroadcast: String? = null,
        val contentSource: String? = null,
        val downloadQuality: DownloadQuality? = null,
        val genre: String? = null,
        val multiview: Multiview? = null,
        val mvpd: String? = null,
        val senderDevice: String? = null,
        val senderType: String? = null,
        val senderVersion: String? = null,
        val sport: String? = null,
        val bandwidthConstraint: BandwidthConstraint? = null,
        val localBandwidthConstraintType: LocalBandwidthConstraintType? = null,
        val localBandwidthConstraintValue: Long? = null,
        val resolutionConstraint: ResolutionConstraint? = null,
        val resolutionConstraintValue: Long? = null,
        val viewingMode: ViewingMode? = null,
        val screenOrientation: ScreenOrientation? = null,
        val extras: Map<String, Any?> = emptyMap(),
    )

    public enum class ConvivaPartner(public val value: String) {
        DISNEY("disney"),
        DMED("dmed"),
        ESPN("espn"),
        ESPN_COM("espn.com"),
        ESPN_TVE("espn_tve"),
    }

    public enum class StreamType(public val value: String, public val isLive: Boolean) {
        VOD("vod", false),
        LINEAR("linear", true),
        EVENT("event", true),
        RECORDED("recorded", false);

        /** On demand: every stream that is not live (VOD and recordings). */
        public val isVod: Boolean get() = !isLive
    }

    public enum class ProgramType(public val value: String) {
        EPISODE("episode"),
        MOVIE("movie"),
        CLIP("clip"),
        LIVE("live"),
        OTHER("other"),
    }

    public enum class DownloadQuality(public val value: String) {
        LOW("low"),
        MEDIUM("medium"),
        HIGH("high"),
    }

    public enum class Multiview(public val value: String) {
        ON("true"),
        OFF("false"),
    }

    public enum class ViewingMode(public val value: String) {
        FULLSCREEN("fullscreen"),
        INLINE("inline"),
        PICTURE_IN_PICTURE("pip"),
    }

    public enum class Platform(public val value: String) {
        ANDROID("android"),
        META("meta"),
    }

    public enum class AppBrand(public val value: String) {
        ABC("abc"),
    }

    public enum class SupportedCodec {
        h264,
        h265,
        vp9,
    }

    public enum class VideoRange {
        SDR,
        HDR10,
        DOLBY_VISION,
    }
}
