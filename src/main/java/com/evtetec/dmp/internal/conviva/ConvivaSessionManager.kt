/*
 * Drives the Conviva video and ad analytics for one playback session, using the merged metadata
 * from `ConvivaSessionData`. `initializeSession` builds both analytics objects. Until it succeeds,
 * each report is a no-op through the `?.` calls. The `isAdSessionActive` flag, set by
 * `breakContentStarted` and cleared by `breakEnded` or `cleanupActiveSession`, decides whether
 * player state, frame rate, bitrate and errors go to the ad or the video analytics. Player state
 * and ad bitrates are cached so they can be replayed when an ad starts. Errors reported after
 * `onStop` are prefixed so they can be told apart.
 */
package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PodPosition
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.PlaybackSessionEvent as Event
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.conviva.sdk.ConvivaAdAnalytics as AdAnalytics
import com.conviva.sdk.ConvivaAnalytics as AnalyticsSdk
import com.conviva.sdk.ConvivaSdkConstants.AdPlayer as ContentLayoutMode
import com.conviva.sdk.ConvivaSdkConstants.AdType as ExecutionSide
import unnamed.LogLevel2 as LogLevel
import com.conviva.sdk.ConvivaSdkConstants.ErrorSeverity as LogSeverity
import unnamed.LogTags
import unnamed.Logger
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import unnamed.StackTraces
import com.conviva.sdk.ConvivaVideoAnalytics as VideoAnalytics

/**
 * Converts the break position into the label reported as `c3.ad.position`.
 */
internal fun PodPosition.toAdPosition(): String =
  when (this) {
    PodPosition.PRE_ROLL -> "Pre-roll"
    PodPosition.MID_ROLL -> "Mid-roll"
    PodPosition.POST_ROLL -> "Post-roll"
  }

/**
 * Only ad-service content counts as DAS; main and auxiliary content both report NON_DAS.
 */
internal fun BreakContentType.toAdSystem(): String =
  when (this) {
    BreakContentType.AdServiceContent -> "DAS"
    BreakContentType.MainContent,
    BreakContentType.AuxiliaryContent -> "NON_DAS"
  }

/**
 * Gives "true" only for Slate and "false" for every other subtype.
 */
internal fun BreakContentSubtype.toAdTypeIsSlate(): String =
  (this == BreakContentSubtype.Slate).toString()

/**
 * Subtypes not listed here fall through to "unknown".
 */
internal fun BreakContentSubtype.toInterstitialType(): String =
  when (this) {
    BreakContentSubtype.PassthroughAds,
    BreakContentSubtype.VideoCreative,
    BreakContentSubtype.InstreamDxcCreative -> "ad"
    BreakContentSubtype.Bumper,
    BreakContentSubtype.BrandBumper -> "bumper"
    BreakContentSubtype.ContentPromo -> "promo"
    BreakContentSubtype.Slug -> "slug"
    BreakContentSubtype.Slate -> "slate"
    else -> "unknown"
  }

/**
 * `events` and `scope` are only handed to the SDK callback built in `initCallback`.
 */
class ConvivaSessionManager(
    private val playbackSessionId: String,
    private val convivaSessionData: ConvivaSessionData,
    private val events: Flow<Event>,
    private val scope: CoroutineScope,
) {
    private companion object {
        const val TAG: String = "ConvivaSessionManager"

        /**
         * Prepended to error messages while `isAfterOnStop` is set; for example, "Timeout" becomes
         * "%Timeout".
         */
        const val ERROR_PREFIX: String = "%"

        const val OFF: String = "off"

        const val DESCRIPTIVE: String = "_descriptive"

        const val FORCED: String = "_forced"
    }

    private var convivaVideoAnalytics: VideoAnalytics? = null
    private var convivaAdAnalytics: AdAnalytics? = null
    /**
     * Updated on every state change, even during ads, and replayed to the ad analytics when an ad
     * starts.
     */
    private var lastPlayerState = PlayerState.UNKNOWN
    /**
     * Set after the first `reportTrackDetails` call and never reset, so the initial resolution is
     * reported once per manager.
     */
    private var isInitialResolutionSet = false
    internal var activeSubtitleTrack: TextTrack? = null
    internal var activeAudioTrack: AudioTrack? = null

    @VisibleForTesting
    internal var adPosition: PodPosition? = null

    @VisibleForTesting
    internal var isAfterOnStop = false

    @VisibleForTesting
    internal var isAdSessionActive = false
    /**
     * These hold the last ad bitrates, even while no ad is active, so that `breakContentStarted`
     * can replay them.
     */
    private var adBitrate: Int? = null
    private var adAverageBitrate: Int? = null
    /**
     * These flags make the first-play and first-buffer events fire once per session;
     * `cleanupActiveSession` re-arms them.
     */
    private var isFirstBuffer = true
    private var isFirstPlay = true

    // Passes the message to every installed logger that accepts the level and tag;
    // without a tag, the tag is derived from this instance.
    private inline fun log(level: LogLevel, tag: String? = null, message: () -> String) {
        // The message lambda runs only when at least one installed logger accepts the level and
        // tag, so building the text costs nothing otherwise.
        if (Logger.isInstalled()) {
            val tagOrCaller = tag ?: LogTags.tagOf(this)
            val loggers = Logger.loggers().filter { it.isLoggable(level, tagOrCaller) }
            if (loggers.isNotEmpty()) {
                Logger.onBeforeLog()
                val text = message()
                loggers.forEach { logger -> logger.log(level, tagOrCaller, text) }
            }
        }
    }

    private fun debugLog(message: String) {
        log(LogLevel.DEBUG, TAG) { "[$playbackSessionId] $message" }
    }

    /**
     * The frame rate goes to whichever analytics matches the current ad flag.
     */
    private fun reportRenderedFramerate(frameRate: Int) {
        debugLog("reportRenderedFramerate() $frameRate $isAdSessionActive")
        try {
            if (isAdSessionActive) {
                this.convivaAdAnalytics?.reportAdMetric("Conviva.playback_frame_rate", frameRate)
            } else {
                this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_frame_rate", frameRate)
            }
        } catch (e: Exception) {
            log(LogLevel.ERROR) { StackTraces.toLogString(e).orEmpty() }
        }
    }

    /**
     * Called only from `setPlayerState` after a real state change. Each event fires on the first
     * matching state since the last cleanup.
     */
    private fun logFirstPlayState(state: PlayerState) {
        if (isFirstPlay && state == PlayerState.PLAYING) {
            isFirstPlay = false
            onCustomPlaybackEvent("isFirstPlayEvent")
        }
        if (isFirstBuffer && state == PlayerState.BUFFERING) {
            isFirstBuffer = false
            onCustomPlaybackEvent("isFirstBufferEvent")
        }
    }

    /**
     * Ends only the current ad and leaves `isAdSessionActive` set; the break itself is closed by
     * `breakEnded`.
     */
    fun breakContentEnded() {
        debugLog("breakContentEnded()")
        if (isAdSessionActive) {
            this.convivaAdAnalytics?.reportAdEnded()
        }
    }

    /**
     * Start an ad inside the current break
     * @param breakContentInfo Ad Info
     * @param dasAdSessionId Ad session id reported with the ad
     */
    fun breakContentStarted(breakContentInfo: BreakContentInfo, dasAdSessionId: String?) {
        debugLog("breakContentStarted()")
        // Set before anything is reported, so later state, frame-rate and error reports are routed
        // to the ad analytics.
        isAdSessionActive = true
        val attributeMap = convivaSessionData.allFields
        // `inWholeSeconds` truncates, so a duration of 15500 ms is reported as 15.
        val adDuration = breakContentInfo.durationMs.milliseconds.inWholeSeconds
        // The creative format is used as the ad type only for instream DXC creatives with a
        // non-blank format; otherwise the subtype name is used.
        val adType = if (
            breakContentInfo.subtype == BreakContentSubtype.InstreamDxcCreative &&
            breakContentInfo.creativeFormat?.isBlank() == false
        ) {
            breakContentInfo.creativeFormat
        } else {
            breakContentInfo.subtype.toString()
        }

        // Null entries are removed before reporting. For example, `adDuration` is null unless the
        // partner is DMED, and `c3.ad.position` is null when no break position was stored.
        this.convivaAdAnalytics?.reportAdStarted(
            (
                mapOf(
                    Pair("Conviva.assetName", breakContentInfo.id),
                    Pair("Conviva.isLive", attributeMap["Conviva.isLive"]),
                    Pair("Conviva.duration", adDuration),
                    Pair("adDuration", adDuration.takeIf { convivaSessionData.isDmedPartner() }),
                    Pair("dasAdSessionId", dasAdSessionId),
                    Pair("interstitialType", breakContentInfo.subtype.toInterstitialType()),
                    Pair("Conviva.framework", convivaSessionData.playerFrameworkName),
                    Pair("Conviva.frameworkVersion", "3.0.31"),
                    Pair("c3.app.version", attributeMap["c3.app.version"]),
                    Pair("Conviva.viewerId", attributeMap["Conviva.viewerId"]),
                    Pair("adType", adType),
                    Pair("c3.ad.creativeId", breakContentInfo.creativeId ?: breakContentInfo.id),
                    Pair("c3.ad.firstCreativeId", breakContentInfo.id),
                    Pair("c3.ad.id", breakContentInfo.id),
                    Pair("c3.ad.system", breakContentInfo.type.toAdSystem()),
                    Pair("c3.ad.isSlate", breakContentInfo.subtype.toAdTypeIsSlate()),
                    Pair("c3.ad.position", adPosition?.toAdPosition()),
                    Pair("c3.ad.technology", "SGAI"),
                ) + streamUrlMetadata(breakContentInfo.assetUrl)
                ).filterNotNullValues(),
        )
        // Re-apply the last known player state and ad bitrates to the ad session
        this.convivaAdAnalytics?.reportAdMetric("Conviva.playback_state", lastPlayerState)
        // Replays the last non-ad-session bitrates captured by `onBitrateChanged`, because they
        // may have arrived before this ad started.
        this.adBitrate?.takeIf { this.convivaAdAnalytics != null }?.let { convivaAdAnalytics?.reportAdMetric("Conviva.playback_bitrate", it) }
        this.adAverageBitrate?.takeIf { this.convivaAdAnalytics != null }?.let { convivaAdAnalytics?.reportAdMetric("Conviva.playback_avg_bitrate", it) }
    }

    /**
     * The ad flag and position are cleared after the SDK call inside the `try`;
     * `cleanupActiveSession` also clears them in its `finally`.
     */
    fun breakEnded() {
        debugLog("breakEnded()")
        try {
            this.convivaVideoAnalytics?.reportAdBreakEnded()
            isAdSessionActive = false
            adPosition = null
        } catch (e: Exception) {
            log(LogLevel.ERROR) { "Failed to report end Ad Break " + StackTraces.toLogString(e).orEmpty() }
        }
    }

    /**
     * Start Ad Break
     * @param adPosition position of the break
     */
    fun breakStarted(adPosition: PodPosition) {
        debugLog("breakStarted()")
        try {
            // Stored before the SDK call, so each ad started in this break reports the position
            // even if the call throws.
            this.adPosition = adPosition
            this.convivaVideoAnalytics?.reportAdBreakStarted(ContentLayoutMode.CONTENT, ExecutionSide.SERVER_SIDE)
        } catch (e: Exception) {
            log(LogLevel.ERROR) { "Failed to report start Ad Break " + StackTraces.toLogString(e).orEmpty() }
        }
    }

    /**
     * When an ad is active, this closes the break and then ends the ad, and only after that ends
     * the playback. The `finally` resets the per-session flags even when a report throws. The
     * audio track, last player state and initial-resolution flag are kept.
     */
    fun cleanupActiveSession() {
        debugLog("cleanupActiveSession()")
        try {
            debugLog("cleanup session")
            if (isAdSessionActive) {
                breakEnded()
                this.convivaAdAnalytics?.reportAdEnded()
            }
            this.convivaVideoAnalytics?.reportPlaybackEnded()
        } catch (e: Exception) {
            log(LogLevel.ERROR) { "Failed to cleanup" + StackTraces.toLogString(e).orEmpty() }
        } finally {
            activeSubtitleTrack = null
            isAdSessionActive = false
            adPosition = null
            isFirstPlay = true
            isFirstBuffer = true
        }
    }

    /**
     * The callback gets the event flow and scope along with the analytics instance it is attached
     * to.
     */
    fun initCallback(analytics: VideoAnalytics) {
        analytics.setCallback(ConvivaVideoAnalyticsCallback(events, scope, analytics))
    }

    /**
     * Guarded by the null check, so repeated calls do nothing once setup has succeeded. If setup
     * throws before the assignment, the field stays null and a later call tries again.
     */
    fun initializeSession(context: Context) {
        if (convivaVideoAnalytics == null) {
            debugLog("initializeSession(), convivaData: $convivaSessionData")
            try {
                initializeConviva(
                    context,
                    convivaSessionData.convivaServiceParameters.convivaCustomerKey,
                    convivaSessionData.convivaServiceParameters.convivaGatewayUrl,
                )
                val convivaVideoAnalytics = AnalyticsSdk.buildVideoAnalytics(context)
                initCallback(convivaVideoAnalytics)
                // The ad analytics is built from the video analytics, so it must come after
                // `buildVideoAnalytics`.
                convivaAdAnalytics = AnalyticsSdk.buildAdAnalytics(context, convivaVideoAnalytics)
                this.convivaVideoAnalytics = convivaVideoAnalytics
                // Sends whatever metadata `ConvivaSessionData` holds at this moment, so init and
                // media parameters should be added before this call.
                this.convivaVideoAnalytics?.reportPlaybackRequested(convivaSessionData.allFields)
            } catch (e: Exception) {
                log(LogLevel.ERROR) { "Failed to initialize Conviva " + StackTraces.toLogString(e).orEmpty() }
            }
        }
    }

    fun onBitrateChanged(bitrate: Int, averageBitrate: Int, isMainContent: Boolean) {
        debugLog("onBitrateChanged() isMainContent:$isMainContent bitrate:$bitrate averageBitrate:$averageBitrate")
        try {
            // Main-content bitrates go straight to the video analytics. Other bitrates are cached
            // and sent to the ad analytics only while an ad is active.
            if (isMainContent) {
                this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_bitrate", bitrate)
                this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_avg_bitrate", averageBitrate)
            } else {
                adBitrate = bitrate
                adAverageBitrate = averageBitrate
                this.convivaAdAnalytics?.takeIf { isAdSessionActive }?.reportAdMetric("Conviva.playback_bitrate", adBitrate)
                this.convivaAdAnalytics?.takeIf { isAdSessionActive }?.reportAdMetric("Conviva.playback_avg_bitrate", adAverageBitrate)
            }
        } catch (e: Exception) {
            log(LogLevel.ERROR) { StackTraces.toLogString(e).orEmpty() }
        }
    }

    fun onCustomPlaybackEvent(event: String, extras: String? = null) {
        debugLog("customEvent( $event )")
        try {
            // With no extras, the event is reported with a null attribute map.
            val eventMap = mapOf("extra" to extras).takeIf { extras != null }
            this.convivaVideoAnalytics?.reportPlaybackEvent(event, eventMap)
        } catch (e: Exception) {
            log(LogLevel.ERROR) { "Failed to report custom event " + StackTraces.toLogString(e).orEmpty() }
        }
    }

    /**
     * The order is: report the STOPPED state, send the custom event, then run cleanup. Cleanup
     * ends any active ad and the playback, and re-arms the first-play and first-buffer events.
     */
    fun onPlaybackEnded() {
        debugLog("onPlaybackEnded()")
        setPlayerState(PlayerState.STOPPED)
        onCustomPlaybackEvent("PlaybackEnded")
        cleanupActiveSession()
    }

    fun onStart() {
        isAfterOnStop = false
    }

    fun onStop() {
        isAfterOnStop = true
    }

    /**
     * The analytics references are kept after release, so `initializeSession` will not rebuild
     * them.
     */
    fun release() {
        debugLog("ConvivaSessionManager.release()")
        this.convivaVideoAnalytics?.release()
        this.convivaAdAnalytics?.release()
    }

    fun reportAdSessionError(errorMessage: String, isRecoverableAdError: Boolean) {
        debugLog("reportAdSessionError() isRecoverableAdError:$isRecoverableAdError Error: $errorMessage")
        // A recoverable ad error is sent as a warning; anything else is reported as an ad failure.
        val error = if (isAfterOnStop) "$ERROR_PREFIX$errorMessage" else errorMessage
        if (isRecoverableAdError) {
            convivaAdAnalytics?.reportAdError(error, LogSeverity.WARNING)
        } else {
            convivaAdAnalytics?.reportAdFailed(error)
        }
    }

    fun reportAudioTrackMetrics(audioTrack: AudioTrack?) {
        debugLog("reportAudioTrackMetrics() $audioTrack")
        try {
            // A null track is ignored and an unchanged track is not re-sent. For example, a
            // descriptive "en" track is reported as "en_descriptive".
            if (activeAudioTrack != audioTrack && audioTrack != null) {
                val descriptor = if (audioTrack.isDescriptiveAudio) DESCRIPTIVE else ""
                debugLog("reportPlaybackMetric Conviva.playback_audio_language " + audioTrack.language + descriptor)
                val language = audioTrack.language + descriptor
                this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_audio_language", language)
                activeAudioTrack = audioTrack
            }
        } catch (e: Throwable) {
            log(LogLevel.ERROR) { "Exception while setPlayerState " + StackTraces.toLogString(e).orEmpty() }
        }
    }

    fun reportError(
        errorInfoMap: Map<String, Any?>,
        errorMessage: String,
        isRecoverable: Boolean,
    ) {
        debugLog("reportError() isRecoverable:$isRecoverable Error: $errorMessage")
        // The error details are merged into the session data (except `prt` and `plt`) and pushed
        // before the error itself is reported.
        convivaSessionData.addValues(errorInfoMap)
        updateMetadata()
        val error = if (isAfterOnStop) "$ERROR_PREFIX$errorMessage" else errorMessage
        // A recoverable error becomes a warning on the ad or video analytics, following the ad
        // flag. A fatal error fails the active ad, if any, and then always fails the playback,
        // attaching the full metadata.
        if (isRecoverable) {
            if (convivaSessionData.allFields.isNotEmpty()) {
                this.convivaVideoAnalytics?.setContentInfo(convivaSessionData.allFields)
            }

            if (isAdSessionActive) {
                convivaAdAnalytics?.reportAdError(error, LogSeverity.WARNING)
            } else {
                convivaVideoAnalytics?.reportPlaybackError(error, LogSeverity.WARNING)
            }
        } else {
            if (isAdSessionActive) {
                convivaAdAnalytics?.reportAdFailed(error)
            }

            convivaVideoAnalytics?.reportPlaybackFailed(error, convivaSessionData.allFields)
        }
    }

    fun reportSubtitleMetrics(subtitleTrack: TextTrack?) {
        debugLog("reportSubtitleMetrics() $subtitleTrack")
        // The track is recorded before reporting, so a report that throws is not retried for the
        // same track.
        if (activeSubtitleTrack != subtitleTrack) {
            activeSubtitleTrack = subtitleTrack
            try {
                var metricKey = "Conviva.playback_subtitles_language"
                // A missing or hidden track reports "off" for both the subtitle and the
                // closed-caption keys.
                if (subtitleTrack == null || !subtitleTrack.isVisible) {
                    debugLog("reportPlaybackMetric Subtitle / CC $OFF")
                    this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_closed_captions_language", OFF)
                    this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_subtitles_language", OFF)
                } else {
                    val tempTextLanguage = subtitleTrack.language
                    // SDH tracks are reported under the closed-caption key. A forced suffix is
                    // added, so a forced "fr" track becomes "fr_forced".
                    if (subtitleTrack.isSdh) {
                        metricKey = "Conviva.playback_closed_captions_language"
                    }
                    val descriptor = if (subtitleTrack.isForced) FORCED else ""
                    debugLog("reportPlaybackMetric $metricKey $tempTextLanguage$descriptor")
                    this.convivaVideoAnalytics?.reportPlaybackMetric(metricKey, tempTextLanguage + descriptor)
                }
            } catch (e: Throwable) {
                log(LogLevel.ERROR) { "Exception while reporting subtitle metrics " + StackTraces.toLogString(e).orEmpty() }
            }
        }
    }

    fun reportTrackDetails(
        audioCodec: String,
        videoCodec: String,
        videoRange: String,
        frameRate: Float,
        resolution: String,
        resolutionType: String,
    ) {
        debugLog("reportTrackDetails() $audioCodec $videoCodec $frameRate")
        // map raw codec strings to Conviva values
        val mappedVideoCodec = videoCodec.toVideoCodecType()
        val mappedAudioCodec = audioCodec.toAudioCodecType()

        val metaValues = mutableMapOf<String, String?>()
        // Unmapped codecs fall back to the raw strings, and an unmapped audio codec is typed as
        // AAC.
        metaValues["audioCodec"] = mappedAudioCodec?.codec ?: audioCodec
        metaValues["audioType"] = mappedAudioCodec?.type ?: AudioCodecType.AudioAac.type
        metaValues["videoCodec"] = mappedVideoCodec?.codec ?: videoCodec
        metaValues["videoRange"] = videoRange
        // A frame rate of 29.97 is stored as "29.97" and 30.0 as "30", while the rendered rate
        // sent to the analytics is truncated to 29 and 30. Non-positive rates are skipped.
        if (frameRate > 0) {
            metaValues["encodedFrameRate"] = frameRate.toString().removeSuffix(".0")
            reportRenderedFramerate(frameRate.toInt())
        }
        if (!isInitialResolutionSet) {
            metaValues["initialResolution"] = resolution
            if (convivaSessionData.isDmedPartner()) {
                metaValues["initialResolutionType"] = resolutionType
            }
            isInitialResolutionSet = true
        }
        // Merging first and then calling `updateMetadata` pushes the new codec and frame values in
        // one content-info update.
        convivaSessionData.addValues(metaValues)

        updateMetadata()
    }

    fun seekEnd() {
        debugLog("seekEnd()")
        try {
            this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_ended")
        } catch (e: Exception) {
            log(LogLevel.ERROR) { StackTraces.toLogString(e).orEmpty() }
        }
    }

    /**
     * The position is only logged; the seek metric carries no value.
     */
    fun seekStart(pos: Long) {
        debugLog("seekStart() pos:$pos")
        try {
            this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_seek_started")
        } catch (e: Exception) {
            log(LogLevel.ERROR) { StackTraces.toLogString(e).orEmpty() }
        }
    }

    fun setPlayerState(state: PlayerState) {
        // Repeated states are ignored, so the first-play and first-buffer checks and the reports
        // run only on actual transitions.
        if (state != lastPlayerState) {
            debugLog("setPlayerState() state:" + state.name)
            // Stored before reporting, so the state replayed at ad start is current even if this
            // report throws.
            lastPlayerState = state
            try {
                logFirstPlayState(state)
                if (isAdSessionActive) {
                    this.convivaAdAnalytics?.reportAdMetric("Conviva.playback_state", state)
                } else {
                    this.convivaVideoAnalytics?.reportPlaybackMetric("Conviva.playback_state", state)
                }
            } catch (e: Exception) {
                log(LogLevel.ERROR) { "Exception while setPlayerState " + StackTraces.toLogString(e).orEmpty() }
            }
        }
    }

    /**
     * Pushes the full merged snapshot rather than only the changed keys.
     */
    fun updateMetadata() {
        debugLog("updateMetadata()")
        try {
            this.convivaVideoAnalytics?.setContentInfo(convivaSessionData.allFields)
        } catch (e: Exception) {
            log(LogLevel.ERROR) { "Failed to update session " + StackTraces.toLogString(e).orEmpty() }
        }
    }
}
