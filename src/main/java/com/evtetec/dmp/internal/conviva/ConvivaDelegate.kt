/*
 * Bridges a playback session's events into a ConvivaSessionManager, keeping the session's
 * reporting metadata in convivaSessionData. When convivaSessionData is present, the init block
 * launches two collectors on the given scope. One handles ConvivaEvent commands such as start,
 * release, seeks, metadata updates and errors. The other handles playback events, but only after
 * the session has started. startConvivaSession must run first: it creates the manager, merges
 * analytic values, initializes the session and replays the current state. updateValues is the
 * shared path that stores values and pushes metadata once started, and onRelease reports any held
 * authorization error, clears the collected state and drops the manager.
 */
package com.evtetec.dmp.internal.conviva

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.BandwidthConstraint
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ResolutionConstraint
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pqoe.getPQoeFormattedError
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.jalnovo.sdk.pqoe.models.NetworkType
import java.net.URI
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.LogLevel2
import unnamed.Logger2
import com.conviva.sdk.ConvivaSdkConstants.PlayerState as PlayerState2

/**
 * Delegates playback and Conviva events to the Conviva session manager.
 */
class ConvivaDelegate(
    private val context: Context,
    private val events: Flow<PlaybackSessionEvent>,
    private val convivaEventFlow: Flow<ConvivaEvent>,
    private val scope: CoroutineScope,
    internal val playbackSessionId: String,
    private val convivaSessionData: ConvivaSessionData?,
    private val playbackSessionStateProvider: Provider<PlaybackSessionState>,
    private val playerIsBuffering: () -> Boolean,
    private val pcsResponseProvider: Provider<PcsResponse>,
    private val networkTypeProvider: NetworkTypeProvider,
    private val pqmConfiguration: PlaybackServiceEvent.PqmConfigurationEvent? = null,
    private var sessionManager: ConvivaSessionManager? = null
) : PlaybackSessionDelegate {
    @VisibleForTesting
    companion object {
        internal const val TAG = "ConvivaDelegate"

        /**
         * Errors whose type is in this set get an "&" marker in buildErrorMessage, which takes
         * precedence over the releasing "%" marker; while the set is empty only "%" can apply.
         */
        val BUSINESS_ERRORS = setOf<ErrorType>()

        /**
         * Divisor that turns bitrates into the values passed to onBitrateChanged; integer division
         * truncates, so 2,500,999 becomes 2500.
         */
        const val BITS_IN_KB = 1000

        /**
         * Maximum length of each PCS URL slice; a 300-character path yields PCS_URL_A as its first
         * 128 characters and PCS_URL_B as its last 128.
         */
        const val CHARTER_LIMIT = 128

        /**
         * Prepended to error messages once an HDMI event has been seen; the trailing space
         * separates the prefix from the rest of the message.
         */
        const val HDMI_UNPLUGGED_PREFIX = "HDMI_UNPLUGGED "
        const val HDMI_PLUGGED_PREFIX = "HDMI_PLUGGED "

        /**
         * Custom event name sent to the manager just before PBO values are merged.
         */
        const val EVENT_UPDATE_CONFIG = "UpdateConfiguration"
    }

    /**
     * Holds the stream format insert computed while awaitingInteraction is WAITING, in place of
     * splicing it into the stream URL.
     */
    @VisibleForTesting
    internal var preliminaryStreamInsert: String? = null
    /**
     * Gates the playback-event collector, the metadata push in updateValues and the work in
     * onRelease; set true only at the end of startConvivaSession and false in onRelease.
     */
    @VisibleForTesting
    internal var isSessionStarted = false
    /**
     * Set by shutdownInitiated; makes buildErrorMessage add "%" to error messages unless the "&"
     * business marker applies.
     */
    internal var isReleasing = false
    /**
     * True from an applied seekStart until the next playing state, which sends seekEnd;
     * onPlaybackChanged ignores pauses while it is set.
     */
    internal var isSeekStarted = false
    /**
     * Error seen before the session started; startConvivaSession replays it with the current state
     * and then clears it.
     */
    @VisibleForTesting
    internal var errorPreSessionCreation: ErrorInfo? = null
    /**
     * Last NOT_ENTITLED error held back from immediate reporting; onRelease reports it and
     * updateDataWithPboValues discards it.
     */
    internal var authError: ErrorInfo? = null
    /**
     * Stream URL into which handleProfileEvent splices the format insert.
     */
    private var streamUri: Uri? = null
    /**
     * Each authorization source attempted, mapped to whether it failed; mutableMapOf keeps
     * insertion order, so joined lists follow first-attempt order, and re-reporting a source
     * updates its flag without moving it.
     */
    internal val authzProviders = mutableMapOf<AuthorizationData, Boolean>()
    /**
     * Last ad session id from a PBO update, passed along when break content starts; it may be
     * null.
     */
    private var dasAdSessionId: String? = null
    /**
     * Null until the first HDMI event, in which case no HDMI prefix is added to error messages.
     */
    private var isHdmiPluggedIn: Boolean? = null

    /**
     * handleProfileEvent handles WAITING differently; PRE_PLAYBACK and NOT_WAITING both take the
     * splice-into-URL path.
     */
    enum class AwaitingInteraction {
        PRE_PLAYBACK,
        WAITING,
        NOT_WAITING
    }

    @VisibleForTesting
    internal var awaitingInteraction = AwaitingInteraction.PRE_PLAYBACK
    /**
     * Both sets start with the "NONE" placeholder, which is removed on the first real entry, so
     * their joined strings read "NONE" until a CDN is recorded; entries build up across CDN
     * selections.
     */
    internal var cdnFallbackFailedCdns = mutableSetOf("NONE")
    internal var cdnFallbackRequested = mutableSetOf("NONE")
    /**
     * Only the first CDN selection also reports "initialStream"; later ones report just
     * "startupStream".
     */
    internal var isInitialStream = true


    /**
     * Without convivaSessionData no collectors are launched, so the delegate never reacts to
     * either flow.
     */
    init {
        convivaSessionData?.let {
            scope.launch {
                // Events that arrive before the session starts are dropped by the filter rather
                // than buffered; startConvivaSession recovers the current state from
                // playbackSessionStateProvider instead.
                events.filter { isSessionStarted }.collect { event ->
                    when (event) {
                        is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                            handleSessionStateChangedEvent(event)
                        }
                        is PlaybackSessionEvent.ProfileEvent -> {
                            handleProfileEvent(event)
                        }
                        is PlaybackSessionEvent.MainPlaylistInfoEvent -> {
                            handleMainPlaylistInfoEvent(event)
                        }
                        is PlaybackSessionEvent.VariantPlaylistInfoEvent -> {
                            handleVariantPlaylistInfoEvent(event)
                        }
                        is PlaybackSessionEvent.CdnSelectionEvent -> {
                            onCDNAttempt(event)
                        }
                        is PlaybackSessionEvent.TextTrackUpdatedEvent -> {
                            handleTextTrackUpdatedEvent(event)
                        }
                        is PlaybackSessionEvent.AudioTrackUpdatedEvent -> {
                            handleAudioTrackUpdateEvent(event)
                        }
                        is PlaybackSessionEvent.PqmConfigurationEvent -> {
                            handlePqmConfigurationEvent(event)
                        }
                        is PlaybackSessionEvent.BreakEvent -> {
                            handleBreakEvent(event)
                        }
                        is PlaybackSessionEvent.BreakContentEvent -> {
                            handleBreakContentEvent(event)
                        }
                        else -> { /* no op */ }
                    }
                }
            }

            // This collector is not gated on isSessionStarted, because it carries the
            // StartConvivaSession command itself.
            scope.launch {
                convivaEventFlow.collect { event ->
                    if (Logger2.isInstalled()) {
                        val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.DEBUG, TAG) }
                        if (loggers.isNotEmpty()) {
                            Logger2.prepareLog()
                            val message = "[$playbackSessionId] on ConvivaEvent:$event"
                            loggers.forEach { it.log(LogLevel2.DEBUG, TAG, message) }
                        }
                    }

                    when (event) {
                        is ConvivaEvent.StartConvivaSession -> {
                            startConvivaSession()
                        }
                        is ConvivaEvent.ShutdownInitiated -> {
                            shutdownInitiated()
                        }
                        is ConvivaEvent.OnRelease -> {
                            onRelease()
                        }
                        is ConvivaEvent.UpdateValues -> {
                            updateValues(event.newValues)
                        }
                        is ConvivaEvent.UpdateDataWithPboValues -> {
                            updateDataWithPboValues(event.newValues, event.dasAdSessionId)
                        }
                        is ConvivaEvent.OnSeekStarted -> {
                            // A scrub seek first reports the player as paused; if a seek is
                            // already in progress, the pause is ignored by onPlaybackChanged.
                            if (event.isScrubSource) {
                                onPlaybackChanged(false)
                            }
                            onSeekStarted(event.position, event.seekResult)
                        }
                        is ConvivaEvent.UpdateBandwidthConstraint -> {
                            updateBandwidthConstraint(event.bandwidthLimit)
                        }
                        is ConvivaEvent.UpdateResolutionConstraint -> {
                            updateResolutionConstraint(
                                event.resolutionConstraintType,
                                event.resolutionHeight
                            )
                        }
                        is ConvivaEvent.SetErrorPreSessionCreation -> {
                            // Errors after start are ignored here; before start, each new error
                            // replaces the previous one, so the last one wins.
                            if (!isSessionStarted) {
                                errorPreSessionCreation = event.errorInfo
                            }
                        }
                        is ConvivaEvent.UpdateAuthZData -> {
                            updateAuthZData(event.hasFailed, event.authorizationData)
                        }
                        is ConvivaEvent.OnStreamUri -> {
                            onStreamUri(event.streamUri)
                        }
                        is ConvivaEvent.OnInsertionError -> {
                            handleInsertionError(event.errorCause)
                        }
                        is ConvivaEvent.OnHdmiConnectionEvent -> {
                            onHdmiConnectionEvent(event.isPlugged)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the message as HDMI prefix, then marker, then formatted error; for example, plugged
     * in while releasing gives "HDMI_PLUGGED %" followed by the formatted error.
     */
    private fun buildErrorMessage(error: ErrorInfo): String {
        val errorType = ErrorType.byName(error.cause)
        // The business marker takes precedence over the releasing marker; neither applies
        // otherwise.
        val businessError = if (errorType in BUSINESS_ERRORS) "&" else if (isReleasing) "%" else ""
        val plugged = isHdmiPluggedIn?.let {
            if (it) {
                HDMI_PLUGGED_PREFIX
            } else {
                HDMI_UNPLUGGED_PREFIX
            }
        } ?: ""
        return "$plugged$businessError${error.getPQoeFormattedError()}"
    }

    internal fun handleAudioTrackUpdateEvent(audioTrackUpdatedEvent: PlaybackSessionEvent.AudioTrackUpdatedEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onAudioTrackUpdatedEvent: $audioTrackUpdatedEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }
        // Forwards the newly current audio track to the manager; nothing is reported before a
        // manager exists.
        sessionManager?.reportAudioTrackMetrics(audioTrackUpdatedEvent.currentTrack)
    }

    internal fun handleBreakContentEvent(breakContentEvent: PlaybackSessionEvent.BreakContentEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onBreakContentEvent: $breakContentEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }

        when (breakContentEvent) {
            is PlaybackSessionEvent.BreakContentStartedEvent -> {
                // Passes the ad session id from the last PBO update, or null if none has arrived.
                sessionManager?.breakContentStarted(
                    breakContentEvent.breakContent,
                    dasAdSessionId
                )
            }
            is PlaybackSessionEvent.BreakContentEndedEvent -> {
                sessionManager?.breakContentEnded()
            }
        }
    }

    internal fun handleBreakEvent(breakEvent: PlaybackSessionEvent.BreakEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onBreakEvent: $breakEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }

        when (breakEvent) {
            is PlaybackSessionEvent.BreakStartedEvent -> {
                // Only the pod position of the break is forwarded.
                sessionManager?.breakStarted(breakEvent.breakInfo.podPosition)
            }
            is PlaybackSessionEvent.BreakEndedEvent -> {
                sessionManager?.breakEnded()
            }
        }
    }


    /**
     * While a seek is open, a pause is swallowed; a play closes the seek with seekEnd and then
     * reports PLAYING. Without a seek, the state maps directly to PLAYING or PAUSED.
     */
    @VisibleForTesting
    internal fun onPlaybackChanged(playing: Boolean) {
        if (isSeekStarted) {
            if (!playing) {
                // Already in a seeking state and get's a pause. Wait for playing again
                return
            }
            sessionManager?.seekEnd()
            isSeekStarted = false
        }
        sessionManager?.setPlayerState(if (playing) PlayerState2.PLAYING else PlayerState2.PAUSED)
    }

    /**
     * Reports an error to the manager, or holds it back if it is an authorization error; a null
     * error is replaced by a fatal UNKNOWN general playback error so that an Error state is still
     * reported.
     */
    private fun handleErrorReporting(error: ErrorInfo?) {
        val errorInfo = error ?: run {
            val cause = Cause.UNKNOWN
            val errorDetails = ErrorInfo(
                category = ErrorType.GEN_PLAYBACK_ERR.category,
                code = CauseCode(cause).value,
                cause = CauseCode(cause).cause.name,
                trace = "",
                native = "Error event with no error data",
                response = "",
                fatal = true,
                exception = Exception()
            )
            if (Logger2.isInstalled()) {
                val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.WARN, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.prepareLog()
                    val message = "[$playbackSessionId] Error event with no error data"
                    loggers.forEach { it.log(LogLevel2.WARN, TAG, message) }
                }
            }
            errorDetails
        }
        // Held NOT_ENTITLED errors overwrite one another, so only the latest is reported at
        // release.
        if (shouldGuardReportingAuthorizationError(errorInfo)) {
            authError = errorInfo
            if (Logger2.isInstalled()) {
                val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.DEBUG, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.prepareLog()
                    val message = "[$playbackSessionId] Guarding reporting of authorization error: ${
                        errorInfo.getPQoeFormattedError()
                    }"
                    loggers.forEach { it.log(LogLevel2.DEBUG, TAG, message) }
                }
            }
        } else {
            val errorMessage = buildErrorMessage(errorInfo)
            if (Logger2.isInstalled()) {
                val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.DEBUG, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.prepareLog()
                    val message = "[$playbackSessionId] Conviva reporting error with domain: ${errorInfo.category}, " +
                            "cause: ${errorInfo.cause}, message: $errorMessage"
                    loggers.forEach { it.log(LogLevel2.DEBUG, TAG, message) }
                }
            }
            // Domain and key are sent uppercased, and the third argument is the inverse of the
            // error's fatal flag.
            sessionManager?.reportError(
                mapOf(
                    "errorDomain" to errorInfo.category.uppercase(),
                    "errorKey" to errorInfo.cause.uppercase()
                ),
                errorMessage,
                !errorInfo.fatal
            )
        }
    }

    /**
     * Ad asset and pod load errors are reported with isSurfaceable false and every other category
     * with true; the match is by category, so any error type sharing those categories counts.
     */
    internal fun handleInsertionError(error: ErrorInfo) {
        val isNonFatalAssetPodError = error.category == ErrorType.AD_ASSET_LOAD_ERR.category ||
                error.category == ErrorType.AD_POD_LOAD_ERR.category
        val isSurfaceable = !isNonFatalAssetPodError

        val errorMessage = buildErrorMessage(error)

        sessionManager?.reportAdSessionError(
            errorMessage,
            isSurfaceable
        )
    }

    /**
     * Logs the event only; nothing is reported to Conviva.
     */
    internal fun handleMainPlaylistInfoEvent(renditionInfoEvent: PlaybackSessionEvent.MainPlaylistInfoEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onMainPlaylistInfoEvent: $renditionInfoEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }
    }

    /**
     * Applies PQM values only when none were given to the constructor, because startConvivaSession
     * already merges the constructor configuration.
     */
    internal fun handlePqmConfigurationEvent(pqmConfigurationEvent: PlaybackSessionEvent.PqmConfigurationEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onPqmConfigurationEvent: $pqmConfigurationEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }

        if (pqmConfiguration == null) {
            val newPqmData = buildMap {
                put("pqmGroupId", pqmConfigurationEvent.pqmGroupID.toString())
                put("pqmEnabled", pqmConfigurationEvent.enableRavel.toString())
                // An empty version is reported as "0.0.0".
                put("pqmVersion", pqmConfigurationEvent.pqmVersion.ifEmpty { "0.0.0" })
            }
            updateValues(newPqmData)
        }
    }

    /**
     * Computes the stream format insert, either stashing it while WAITING or splicing it into the
     * stream URL, and then reports track details and bitrate for every profile.
     */
    internal fun handleProfileEvent(profileEvent: PlaybackSessionEvent.ProfileEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onProfileEvent: $profileEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }

        if (awaitingInteraction == AwaitingInteraction.WAITING) {
            preliminaryStreamInsert = ConvivaStreamFormatInsert.getStreamFormatInsert(profileEvent, convivaSessionData)
        } else {
            val streamFormatMetadata = ConvivaStreamFormatInsert.spliceFormatInsertToStreamUrl(
                ConvivaStreamFormatInsert.getStreamFormatInsert(profileEvent, convivaSessionData),
                streamUri
            )
            // If splicing yields null, for example because no stream URI is known, the stream URL
            // metadata is left unchanged.
            if (streamFormatMetadata != null) {
                updateValues(streamUrlMetadata(streamFormatMetadata))
            }
        }

        sessionManager?.reportTrackDetails(
            audioCodec = profileEvent.audioCodec,
            videoCodec = profileEvent.videoCodec,
            videoRange = profileEvent.videoRange,
            frameRate = profileEvent.frameRate,
            resolution = "${profileEvent.width}x${profileEvent.height}",
            resolutionType = toConvivaResolutionType(
                profileEvent.width,
                profileEvent.height
            )
        )

        onBitrateChanged(profileEvent.peakBitrate, profileEvent.averageBitrate, profileEvent.isMain)
    }

    /**
     * An attached error is reported before the state is mapped, so an Error state that carries an
     * error is reported exactly once.
     */
    internal fun handleSessionStateChangedEvent(event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onPlaybackSessionStateChangedEvent: $event"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }

        val errorInfo = event.error

        if (errorInfo != null) {
            handleErrorReporting(errorInfo)
        }
        // Prepared and Rebuffering both map to BUFFERING; any state not listed is ignored.
        when (event.newState) {
            PlaybackSessionState.Prepared -> onPlayerBuffering()
            PlaybackSessionState.Playing -> onPlaybackChanged(true)
            PlaybackSessionState.Paused -> onPlaybackChanged(false)
            PlaybackSessionState.Rebuffering -> onPlayerBuffering()
            PlaybackSessionState.Complete -> onPlaybackEnded()
            // An Error state without error data still produces a report through the synthesized
            // UNKNOWN error.
            PlaybackSessionState.Error -> if (event.error == null) {
                handleErrorReporting(null)
            }
            else -> {
                // Ignore
            }
        }
    }

    /**
     * Exceptions from the manager are logged and not rethrown, so the collector that called this
     * keeps running.
     */
    @VisibleForTesting
    internal fun onPlaybackEnded() {
        try {
            sessionManager?.onPlaybackEnded()
        } catch (e: Exception) {
            if (Logger2.isInstalled()) {
                val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.ERROR, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.prepareLog()
                    val message = "[$playbackSessionId] Conviva error ${e.stackTraceToString()}"
                    loggers.forEach { it.log(LogLevel2.ERROR, TAG, message) }
                }
            }
        }
    }

    /**
     * Also used when a seek starts while the player is already buffering.
     */
    @VisibleForTesting
    internal fun onPlayerBuffering() {
        sessionManager?.setPlayerState(PlayerState2.BUFFERING)
    }

    internal fun handleTextTrackUpdatedEvent(textTrackUpdatedEvent: PlaybackSessionEvent.TextTrackUpdatedEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onTextTrackUpdatedEvent: $textTrackUpdatedEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }
        // Forwards the newly current subtitle track to the manager.
        sessionManager?.reportSubtitleMetrics(textTrackUpdatedEvent.currentTrack)
    }

    /**
     * Logs the event only; nothing is reported to Conviva.
     */
    internal fun handleVariantPlaylistInfoEvent(renditionInfoEvent: PlaybackSessionEvent.VariantPlaylistInfoEvent) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onVariantPlaylistInfoEvent: $renditionInfoEvent"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }
    }

    /**
     * Scales both bitrates by BITS_IN_KB before forwarding them, along with whether the profile
     * belongs to the main content.
     */
    private fun onBitrateChanged(
        peakBitrate: Int,
        averageBitrate: Int,
        isMainContent: Boolean
    ) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message =
                    "[$playbackSessionId] onBitrateChanged isMainContent:$isMainContent peak:$peakBitrate average:$averageBitrate"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }

        sessionManager?.onBitrateChanged(
            peakBitrate / BITS_IN_KB,
            averageBitrate / BITS_IN_KB,
            isMainContent
        )
    }

    /**
     * Builds CDN fallback metadata for the selection; for example, three listed CDNs, fail list
     * [X] and chosen CDN Y give a listed count of 3, fallback true, failed attempts 1, failed CDNs
     * "X" and requested "Y".
     */
    internal fun onCDNAttempt(cdnSelectionEvent: PlaybackSessionEvent.CdnSelectionEvent) {
        // The counts describe only this event, while the failed and requested sets build up over
        // every selection.
        val cdnFallbackListedCount = cdnSelectionEvent.cdns.size
        val cdnFallbackFailedCount = cdnSelectionEvent.fallbackFailList.size
        val cdnFallback = cdnSelectionEvent.fallbackFailList.isNotEmpty()
        val cdnName = cdnSelectionEvent.cdn.toCdnName()
        cdnFallbackRequested.remove("NONE")
        cdnFallbackRequested.add(cdnName)
        if (cdnSelectionEvent.fallbackFailList.isNotEmpty()) {
            cdnFallbackFailedCdns.remove("NONE")

            cdnFallbackFailedCdns.addAll(cdnSelectionEvent.fallbackFailList.map { it.toCdnName() })
        }
        // The transport protocol is the URL scheme, such as "https".
        val transportProtocol = URI(cdnSelectionEvent.cdn.url).scheme
        val startupStreamDetails = if (isInitialStream) {
            isInitialStream = false
            mapOf(
                "initialStream" to cdnSelectionEvent.cdn.url,
                "startupStream" to cdnSelectionEvent.cdn.url
            )
        } else {
            mapOf("startupStream" to cdnSelectionEvent.cdn.url)
        }
        // Entries from the CDN's own Conviva map, and then the startup details, override keys of
        // the same name because plus lets later maps win.
        val cdnOverCountMetadata = mapOf(
            "cdnFallbackListedCount" to cdnFallbackListedCount,
            "cdnFallback" to cdnFallback,
            "cdnFallbackFailedAttempts" to cdnFallbackFailedCount,
            "cdnFallbackFailedCdns" to cdnFallbackFailedCdns.joinToString(":"),
            "cdnFallbackRequested" to cdnFallbackRequested.joinToString(":"),
            "transportProtocol" to transportProtocol
        ).plus(cdnSelectionEvent.cdn.conviva).plus(startupStreamDetails)

        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.VERBOSE, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva Session onCDNAttempt: cdnMetadataMap: $cdnOverCountMetadata"
                loggers.forEach { it.log(LogLevel2.VERBOSE, TAG, message) }
            }
        }
        // A failure while merging values is logged, so a bad CDN update does not stop the event
        // collector.
        try {
            updateValues(cdnOverCountMetadata)
        } catch (e: Exception) {
            if (Logger2.isInstalled()) {
                val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.ERROR, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.prepareLog()
                    val message = "[$playbackSessionId] Conviva error ${e.stackTraceToString()}"
                    loggers.forEach { it.log(LogLevel2.ERROR, TAG, message) }
                }
            }
        }
    }

    /**
     * Only stores the state; it takes effect in the next error message built.
     */
    internal fun onHdmiConnectionEvent(isPlugged: Boolean) {
        this.isHdmiPluggedIn = isPlugged
    }

    /**
     * Does nothing if the session never started; otherwise it reports any held authorization
     * error, clears the per-session state, and releases and drops the manager so the next start
     * builds a new one.
     */
    internal fun onRelease() {
        if (isSessionStarted.not()) {
            return
        }

        (authError)?.let {
            sessionManager?.reportError(
                mapOf(
                    "errorDomain" to it.category.uppercase(),
                    "errorKey" to it.cause.uppercase()
                ),
                it.getPQoeFormattedError(),
                false
            )
        }
        authError = null
        authzProviders.clear()
        errorPreSessionCreation = null
        sessionManager?.cleanupActiveSession()
        sessionManager?.release()
        sessionManager = null
        // Cleared last, so updateValues calls made during the teardown above still push metadata.
        isSessionStarted = false
    }

    /**
     * Only an applied seek opens a seek, and a second seek while one is open is ignored, so
     * seekStart is sent once per seek.
     */
    internal fun onSeekStarted(
        position: Long,
        seekResult: SeekResult
    ) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.DEBUG, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] onSeekStarted position:$position seekResult:$seekResult"
                loggers.forEach { it.log(LogLevel2.DEBUG, TAG, message) }
            }
        }
        if (seekResult == SeekResult.Applied && !isSeekStarted) {
            sessionManager?.seekStart(position)
            isSeekStarted = true

            // The player may already be buffering when the seek starts, so report
            // the buffering state right away
            if (playerIsBuffering()) {
                onPlayerBuffering()
            }
        }
    }

    internal fun onStreamUri(uri: Uri?) {
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(LogLevel2.DEBUG, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLog()
                val message = "[$playbackSessionId] Conviva onStreamUri $uri"
                loggers.forEach { it.log(LogLevel2.DEBUG, TAG, message) }
            }
        }
        // Stored only; it is used the next time a profile event splices the stream format insert.
        streamUri = uri
    }

    /**
     * Only errors with cause "NOT_ENTITLED" are held back.
     */
    private fun shouldGuardReportingAuthorizationError(error: ErrorInfo): Boolean {
        return error.cause == "NOT_ENTITLED"
    }

    /**
     * Does not release anything itself; it only marks later error messages with "%".
     */
    internal fun shutdownInitiated() {
        isReleasing = true
    }

    /**
     * Runs once per session. It creates the manager lazily, merges PQM and analytic values into
     * convivaSessionData before initializeSession, then replays the current state together with
     * any pre-session error. If no manager can be created, nothing happens and the session stays
     * unstarted.
     */
    internal fun startConvivaSession() {
        if (isSessionStarted.not()) {
            if (sessionManager == null && convivaSessionData != null) {
                sessionManager =
                    ConvivaSessionManager(playbackSessionId, convivaSessionData, events, scope)
            }
            sessionManager?.let {
                val pcsResponse = pcsResponseProvider.get()
                val additionalMetadata = pqmConfiguration?.let { pqm ->
                    buildMap {
                        put("pqmGroupId", pqm.pqmGroupID.toString())
                        put("pqmEnabled", pqm.enableRavel.toString())
                        put("pqmVersion", pqm.pqmVersion.ifEmpty { "0.0.0" })
                    }
                } ?: mapOf()
                val pcsFull = pcsResponse.pcsUrl.substringAfter("v2/")
                // For a path of 128 characters or fewer, both slices are the same text; a blank
                // path omits both keys.
                val pcsUrlA = pcsFull.take(CHARTER_LIMIT).ifBlank { null }
                val pcsUrlB = pcsFull.takeLast(CHARTER_LIMIT).ifBlank { null }
                val analyticData = buildMap<String, Any> {
                    put("exp_smoothSwitchOffset", pcsResponse.smoothSwitchOffset)
                    put("schemaVersion", "36.3.0")
                    put("playbackSessionId", playbackSessionId)
                    if (pcsUrlA != null) {
                        put("PCS_URL_A", pcsUrlA)
                    }
                    if (pcsUrlB != null) {
                        put("PCS_URL_B", pcsUrlB)
                    }
                    put("exp_connectionType", networkTypeProvider.networkType.toConvivaString())
                }
                convivaSessionData?.addValues(additionalMetadata + analyticData)
                it.initializeSession(context)
                val playbackSessionState = playbackSessionStateProvider.get()
                handleSessionStateChangedEvent(
                    PlaybackSessionEvent.PlaybackSessionStateChangedEvent(
                        playbackSessionState, errorPreSessionCreation
                    )
                )
                // isSessionStarted is set last, so the playback collector starts passing events
                // only after the replayed state has been handled.
                errorPreSessionCreation = null
                isSessionStarted = true
            }
        }
    }

    /**
     * Uses the "cdnVendor" entry, falling back to "cdnName" and then to "unknown".
     */
    private fun UrlInfo.toCdnName(): String {
        val cdnVendor = conviva["cdnVendor"] as String?

        return cdnVendor ?: (conviva["cdnName"] as String? ?: "unknown")
    }

    /**
     * Maps the network type to the label sent as exp_connectionType; the when covers each listed
     * constant.
     */
    private fun NetworkType.toConvivaString(): String {
        return when (this) {
            NetworkType.ethernet -> "Ethernet"
            NetworkType.cellular5g -> "5G"
            NetworkType.cellular4g -> "4G"
            NetworkType.cellular3g -> "3G"
            NetworkType.wifi -> "WiFi"
            NetworkType.unknown -> "Unknown"
        }
    }

    /**
     * Records the attempt and republishes the attempted and failed source lists; for example, A
     * failing and then B succeeding gives attempted "A:B", failed "A" and fallback true.
     */
    internal fun updateAuthZData(
        hasFailed: Boolean,
        authorizationData: AuthorizationData
    ) {
        authzProviders[authorizationData] = hasFailed

        val attemptedProviderMap = authzProviders.map {
            it.key.source.toString()
        }

        val failedProviderMap = authzProviders.filter {
            it.value
        }.map {
            it.key.source.toString()
        }
        // Fallback is reported once more than one distinct source has been attempted.
        val authzFallback = attemptedProviderMap.size > 1
        val authzProvidersAttempted = attemptedProviderMap.joinToString(":").ifEmpty { "none" }
        val authzProvidersFailed = failedProviderMap.joinToString(":").ifEmpty { "none" }
        updateValues(
            mapOf(
                "authzFallback" to authzFallback,
                "authzFallbackAttemptedProviders" to authzProvidersAttempted,
                "authzFallbackFailedProviders" to authzProvidersFailed
            )
        )
    }

    /**
     * Does nothing unless reportConstraintProperties is set; each half is added only when its
     * limit is non-null, and nothing is sent when both are null.
     */
    internal fun updateBandwidthConstraint(
        bandwidthLimit: BandwidthLimit
    ) {
        convivaSessionData?.run {
            if (reportConstraintProperties) {
                val newValues = buildMap<String, Any> {
                    bandwidthLimit.bitrateCap?.let {
                        put(
                            "bandwidthConstraint",
                            BandwidthConstraint.DATA_SAVER.value
                        )
                        // The bitrate cap is sent as a string.
                        put("localBandwidthConstraintValue", "$it")
                    }
                    bandwidthLimit.maxResolution?.let {
                        put(
                            "resolutionConstraint",
                            ResolutionConstraint.DATA_SAVER.value
                        )
                        put("resolutionConstraintValue", it.toString())
                    }
                }
                if (newValues.isNotEmpty()) {
                    updateValues(newValues)
                }
            }
        }
    }

    /**
     * Sends the configuration-update event before merging the values, and discards any held
     * authorization error so that it is not reported at release.
     */
    internal fun updateDataWithPboValues(newValues: Map<String, Any>, dasAdSessionId: String?) {
        this.dasAdSessionId = dasAdSessionId

        sessionManager?.onCustomPlaybackEvent(EVENT_UPDATE_CONFIG)
        updateValues(newValues)
        authError = null
    }

    /**
     * Reports the constraint only when reportConstraintProperties is set; the height is stored as
     * an Int.
     */
    internal fun updateResolutionConstraint(
        resolutionConstraintType: ResolutionConstraint,
        resolutionHeight: Int
    ) {
        convivaSessionData?.run {
            if (reportConstraintProperties) {
                val newValues = buildMap<String, Any> {
                    put("resolutionConstraint", resolutionConstraintType.value)
                    put("resolutionConstraintValue", resolutionHeight)
                }
                updateValues(newValues)
            }
        }
    }

    /**
     * Values are always stored in convivaSessionData, but the manager is asked to refresh metadata
     * only after the session has started, so earlier values stay stored until then.
     */
    internal fun updateValues(newValues: Map<String, Any>) {
        convivaSessionData?.let {
            it.addValues(newValues)
        }
        if (isSessionStarted) {
            sessionManager?.updateMetadata()
        }
    }

    /**
     * Clearing the delegate runs the same teardown as a release command.
     */
    override fun clear() {
        onRelease()
    }
}
