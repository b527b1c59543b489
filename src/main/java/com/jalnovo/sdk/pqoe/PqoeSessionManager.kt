package com.jalnovo.sdk.pqoe

import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.heartbeat.HeartbeatEvent
import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Fields prefixed with underscore (" _ ") contains internals of this class, these should only be modified internally.
 * Access should be guarded by usage of our sessionDispatcher and compliance with coroutine structured concurrency standards
 * @hide
 */
class PqoeSessionManager(
    internal val config: PqoeConfiguration,
    private val eventsSdk: EventsSdk,
    internal val platformMetricsProvider: IPlatformMetricsProvider,
    sessionState: PqoeSessionState,
    internal val timestampProvider: ITimeProvider,
    internal val playbackMetricsProvider: IPlaybackMetricsProvider,
    pqoeDispatcher: CoroutineDispatcher,
) {

    // The timestamp of the last playing heartbeat.
    // A playing heartbeat is one which does not report a pause, rebuffer or end.
    // By default, this should equal 0
    internal var lastPlayingHeartbeatTimestamp: Long = 0

    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var sessionState: PqoeSessionState = sessionState

    internal var isHeartbeatAllowed = AtomicBoolean(false)
    /**
     * StateFlow keeps only the latest command and skips values equal to the current one. Rapid
     * START then CANCEL can therefore reach the collector as CANCEL alone.
     */
    internal val commandFlow = MutableStateFlow(TimerCommand.IDLE)

    /**
     * Read once from the constructor state, so it is fixed for the life of this manager even if
     * sessionState.context is replaced.
     */
    private val localMedia = sessionState.context.localMedia

    /*
     * All data in PqoeSessionState should be accessed from the coroutines using our
     * sessionDispatcher along with following structured concurrency rules
     */
    private val supervisor = SupervisorJob()
    /**
     * Confining every coroutine to one thread at a time is what lets the handlers read and then
     * replace sessionState without locks. Any new state access has to run inside
     * pqoeCoroutineScope or teardownScope.
     */
    private val sessionDispatcher = pqoeDispatcher.limitedParallelism(1)
    private val pqoeCoroutineScope = CoroutineScope(sessionDispatcher + supervisor)
    private val teardownScope = CoroutineScope(sessionDispatcher + Job())

    /**
     * With no replay and one extra slot that drops the oldest value, emits never suspend. A slow
     * collector sees only the newest playhead value, and values emitted with no collector are
     * lost.
     */
    internal val _playheadDataFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val playheadDataFlow = _playheadDataFlow.asSharedFlow()

    /**
     * The collector is LAZY and does not run until this job is started or joined. Until then,
     * commands only overwrite the latest StateFlow value.
     */
    val heartbeatEventJob = pqoeCoroutineScope.launch(start = CoroutineStart.LAZY) {
        commandFlow.collect(HeartbeatCommandCollector(this, this@PqoeSessionManager))
    }

    /**
     * The state update is launched, so it is applied after construction returns, on the session
     * dispatcher. Handlers called right after construction are queued behind it only as far as the
     * dispatcher runs them in order.
     */
    init {
        // Initialize PqoeSessionManager state
        pqoeCoroutineScope.launch {
            this@PqoeSessionManager.sessionState = this@PqoeSessionManager.sessionState.copy(
                hasPlaybackInitialized = true,
                hasPlaybackStarted = !localMedia,
                playbackIntent = this@PqoeSessionManager.sessionState.context.playbackIntent
            )
            // Local media starts the timer here, while hasPlaybackStarted stays false until
            // onPlaybackStarted. Other media are marked as started at once and wait for
            // onPlaybackStarted to start the timer.
            if (localMedia) {
                commandFlow.value = TimerCommand.START
            }
        }
    }

    /**
     * Handles both timed heartbeats and heartbeats reported outside of the timer.
     * - Updates the playing duration and the downloaded media totals of the session state.
     * - Sends a [HeartbeatEvent] when [HeartbeatEvent.shouldCreate] allows it for the [heartbeatSampleType].
     * - If it's not a timed heartbeat, the heartbeat timer is reset.
     */
    internal suspend fun handleHeartbeatEventsInternal(
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackMetrics: PlaybackMetrics,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        heartbeatSampleType: HeartbeatSampleType,
        isTimedHeartbeat: Boolean = false
    ) {
        // The deltas must be taken before sessionState is overwritten just below. For example,
        // 1_500 bytes now against 1_000 stored gives a delta of 500.
        val mediaByteCountDelta = playbackMetrics.mediaBytesDownloaded - sessionState.mediaBytesDownloaded
        val mediaTimeDelta = playbackMetrics.mediaDownloadTotalTime - sessionState.mediaDownloadTotalTime

        sessionState = sessionState.copy(
            maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
            mediaBytesDownloaded = playbackMetrics.mediaBytesDownloaded,
            mediaDownloadTotalTime = playbackMetrics.mediaDownloadTotalTime
        )

        // While paused, rebuffering, ended or not yet started, the baseline is left alone. Any
        // elapsed time is still computed and clamped, and gives 0 when no baseline exists.
        if (isNotPlaying() || !sessionState.hasPlaybackStarted) {
            sessionState = sessionState.copy(
                playingDuration = playingDurationSince(lastPlayingHeartbeatTimestamp, timestampProvider.now())
            )
        } else {
            // A zero timestamp means no playing baseline has been set yet. The first playing
            // heartbeat only sets that baseline and reports 0, so a pause or rebuffer before it is
            // never counted as play time.
            if (lastPlayingHeartbeatTimestamp == 0L) {
                lastPlayingHeartbeatTimestamp = timestampProvider.now()
                sessionState = sessionState.copy(
                    playingDuration = 0
                )
            } else {
                // Timed heartbeats report exactly one interval and move the baseline forward by
                // that interval rather than to now. This keeps timer jitter from building up over
                // many reports. For example, with an interval of 10, each report is 10_000 and the
                // baseline moves 10_000.
                if (isTimedHeartbeat) {
                    val heartbeatPollingInterval = config.heartbeatReportingInterval * 1_000L
                    sessionState = sessionState.copy(
                        playingDuration = heartbeatPollingInterval
                    )

                    // Prepare the last playing timestamp for the next reported heartbeat
                    lastPlayingHeartbeatTimestamp += heartbeatPollingInterval
                } else {
                    // Off-timer heartbeats report the real time since the baseline, clamped by
                    // playingDurationSince, and then set the baseline to now. This way the next
                    // report does not count the same time twice.
                    val now = timestampProvider.now()
                    sessionState = sessionState.copy(
                        playingDuration = playingDurationSince(lastPlayingHeartbeatTimestamp, now)
                    )
                    lastPlayingHeartbeatTimestamp = now
                }
            }
        }

        val heartbeatMessage = if (HeartbeatEvent.shouldCreate(heartbeatSampleType, sessionState)) {
            HeartbeatEvent(
                sessionState,
                networkType,
                monotonicTimestamp,
                playbackMetrics,
                availableCpuPercentage,
                availableMemoryMb,
                heartbeatSampleType,
                mediaByteCountDelta,
                mediaTimeDelta,
            )
        } else null

        heartbeatMessage?.let { sendPqoeEvent(it) }

        // If the playback state for this manager is any of these statuses, we cannot capture a new
        // duration accurately, so we should mark it as 0 and in effect, ensure we do not "over-report"
        if (isNotPlaying()) {
            // Clearing the baseline after the event is sent keeps the next playing heartbeat from
            // counting the non-playing gap. That heartbeat sets a new baseline instead.
            lastPlayingHeartbeatTimestamp = 0

            sessionState = sessionState.copy(
                playingDuration = 0
            )
        }

        // Reset the calculated play duration so the next report only includes "new" time played
        if (!isTimedHeartbeat) {
            // The RESET is a StateFlow value, so setting it again while it is already RESET emits
            // nothing new. Only a change between commands reaches the collector.
            sessionState = sessionState.copy(
                playingDuration = 0
            )
            // A heartbeat reported outside of the timer resets the heartbeat timer
            commandFlow.value = TimerCommand.RESET
        }
    }

    /**
     * isPlaying is not consulted. Only the pause, rebuffer and ended flags decide whether time
     * counts.
     */
    private fun isNotPlaying(): Boolean =
        sessionState.isPaused || sessionState.isRebuffering || sessionState.hasPlaybackEnded

    /**
     * A baseline of zero or less yields 0. The elapsed time is clamped to between 0 and two
     * reporting intervals in milliseconds. For example, with an interval of 10, a baseline of
     * 1_000 and now at 25_500 give 24_500, which is clamped to 20_000. A clock that moved
     * backwards gives 0.
     */
    private fun playingDurationSince(lastHeartbeatTimestamp: Long, nowTimestamp: Long): Long =
        lastHeartbeatTimestamp.takeIf { it > 0 }
            ?.let { timestamp -> nowTimestamp - timestamp }
            ?.coerceIn(
                0L,
                config.heartbeatReportingInterval * 2 * 1_000L,
            ) ?: 0L

    internal suspend fun sendPqoeEvent(event: MessageData) {
        // The playbackIntent tag is read when the message is sent, not when the event was built.
        eventsSdk.sendMessage(event, "urn:pqoe:default", "playbackIntent=${sessionState.context.playbackIntent.name}")
    }

    /**
     * Awaits any ongoing work on this manager to complete, and then shuts down any launched job
     */
    fun destroy() {
        // The teardown runs under its own Job, so cancelling supervisor below does not cancel this
        // coroutine partway through. Only children that exist when the list is taken are awaited.
        // Work launched after that point is cancelled rather than joined.
        teardownScope.launch {
            // By awaiting we can be certain that any event handling has done all the work it can before we remove
            // access to any data/dependencies
            supervisor.children.toList().joinAll()

            supervisor.cancel()
        }
    }

    fun isLocalMedia() = localMedia

    fun onAdMultivariantFetched(adMultivariantFetchedEventArgs: AdMultivariantFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                hasMultivariantAdFetched = true
            )
        }
    }

    fun onAdPlaybackEnded(adPlaybackEndedEventArgs: AdPlaybackEndedEventArgs) {
        pqoeCoroutineScope.launch {
            // These are added to the running totals, so a repeated end event counts its deltas
            // twice.
            sessionState = sessionState.copy(
                bootStrapDurationInMilliseconds = (
                        sessionState.bootStrapDurationInMilliseconds + adPlaybackEndedEventArgs.contentBootStrapDurationMs
                        ),
                rebufferDurationInMilliseconds = (
                        sessionState.rebufferDurationInMilliseconds + adPlaybackEndedEventArgs.accumulatedRebufferDurationMs
                        ),
                rebufferEventCount = (sessionState.rebufferEventCount + adPlaybackEndedEventArgs.rebufferEventCountDelta),
                maxConcurrentPlaybackRebufferDuration = (
                        sessionState.maxConcurrentPlaybackRebufferDuration + adPlaybackEndedEventArgs.accumulatedMaxConcurrentPlaybackRebufferMs
                        )
            )
        }
    }

    fun onAdPlaybackStarted(adPlaybackStartedEventArgs: AdPlaybackStartedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                adPlaybackIntent = adPlaybackStartedEventArgs.adIntent,
                hasAdPlaybackStarted = true,
                adBitrate = adPlaybackStartedEventArgs.bitrate,
                adHeight = adPlaybackStartedEventArgs.height,
                adWidth = adPlaybackStartedEventArgs.width
            )

            val adPlaybackStartedEvent = AdPlaybackStartedEvent(
                context = sessionState,
                contentId = adPlaybackStartedEventArgs.assetCdn,
                height = adPlaybackStartedEventArgs.height,
                width = adPlaybackStartedEventArgs.width,
                bitrate = adPlaybackStartedEventArgs.bitrate,
                adIntent = adPlaybackStartedEventArgs.adIntent
            )

            sendPqoeEvent(adPlaybackStartedEvent)
        }
    }

    fun onAdPodFetched(adPodFetchedEventArgs: AdPodFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(adPodFetchLatencyMs = adPodFetchedEventArgs.adPodFetchLatency)
        }
    }

    fun onAdPodRequested(adPodRequestedEventArgs: AdPodRequestedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(resetHeartbeatData = true)
        }
    }

    fun onAdVariantFetched(adVariantFetchedEventArgs: AdVariantFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                hasVariantAdFetched = true
            )
        }
    }

    fun onAudioBitrateChanged(audioBitrateChangedEventArgs: AudioBitrateChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                audioBitrate = audioBitrateChangedEventArgs.audioBitrate
            )
        }
    }

    fun onAudioChanged(audioChangedEventArgs: AudioChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                audioType = audioChangedEventArgs.audioType,
                audioName = audioChangedEventArgs.audioName,
                audioLanguage = audioChangedEventArgs.audioLanguage
            )
        }
    }

    fun onBitrateChanged(bitrateChangedEventArgs: BitrateChangedEventArgs) {
        pqoeCoroutineScope.launch {
            // The event is built from the state before this update, so it carries the previous
            // CDN, stream and reduced values.
            val bitrateChangedEvent = BitrateChangedEvent(
                context = sessionState,
                contentId = bitrateChangedEventArgs.assetCdn,
                currentBitrate = bitrateChangedEventArgs.currentBitrate,
                previousBitrate = bitrateChangedEventArgs.previousBitrate
            )
            sendPqoeEvent(bitrateChangedEvent)

            sessionState = sessionState.copy(
                cdnType = bitrateChangedEventArgs.cdnType,
                streamType = bitrateChangedEventArgs.streamType,
                supplementalGuidanceInfo = bitrateChangedEventArgs.supplementalGuidanceInfo,
                isReduced = when (bitrateChangedEventArgs.currentBitrate) {
                    // When the current bitrate matches both slots, reduced wins because it is
                    // checked first. A bitrate matching neither keeps the previous flag.
                    bitrateChangedEventArgs.reducedRenditionSlot -> true
                    bitrateChangedEventArgs.standardRenditionSlot -> false
                    else -> sessionState.isReduced
                },
                isLive = bitrateChangedEventArgs.isLive
            )
        }
    }

    fun onDrmKeyFetched(drmKeyFetchedEventArgs: DrmKeyFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                drmKeyFetchLatency = drmKeyFetchedEventArgs.drmKeyFetchLatency
            )
        }
    }

    fun onFetched(fetchedEventArgs: FetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                deliveryLatency = fetchedEventArgs.deliveryLatency,
                hasFetchedManifest = true
            )
        }
    }

    fun onInterstitialPlaybackEnded(interstitialPlaybackEndedEventArgs: InterstitialPlaybackEndedEventArgs) {
        pqoeCoroutineScope.launch {
            // Bootstrap and rebuffer figures are added to the totals, while the interstitial
            // latencies replace the previous values.
            sessionState = sessionState.copy(
                bootStrapDurationInMilliseconds = (
                        sessionState.bootStrapDurationInMilliseconds + interstitialPlaybackEndedEventArgs.contentBootStrapDurationMs
                        ),
                currentInterstitialBootstrapLatencyMs = interstitialPlaybackEndedEventArgs.interstitialBootstrapLatencyMs,
                priorInterstitialsBootstrapLatencyMs = interstitialPlaybackEndedEventArgs.priorInterstitialsBootstrapLatencyMs,
                rebufferDurationInMilliseconds = (
                        sessionState.rebufferDurationInMilliseconds + interstitialPlaybackEndedEventArgs.accumulatedRebufferDurationMs
                        ),
                rebufferEventCount = (sessionState.rebufferEventCount + interstitialPlaybackEndedEventArgs.rebufferEventCountDelta),
                maxConcurrentPlaybackRebufferDuration = (
                        sessionState.maxConcurrentPlaybackRebufferDuration + interstitialPlaybackEndedEventArgs.accumulatedMaxConcurrentPlaybackRebufferMs
                        )
            )
        }
    }

    fun onInterstitialPlaybackStarted(interstitialPlaybackStartedEventArgs: InterstitialPlaybackStartedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                adPlaybackIntent = interstitialPlaybackStartedEventArgs.adIntent,
                hasAdPlaybackStarted = true,
                adBitrate = interstitialPlaybackStartedEventArgs.bitrate,
                adHeight = interstitialPlaybackStartedEventArgs.height,
                adWidth = interstitialPlaybackStartedEventArgs.width
            )
        }
    }

    fun onMultivariantPlaylistFetched(multivariantPlaylistFetchedEventArgs: MultivariantPlaylistFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                deliveryLatency = multivariantPlaylistFetchedEventArgs.deliveryLatency
            )
        }
    }

    fun onNonFatalPlaybackError(nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs) {
        pqoeCoroutineScope.launch {
            // The event is built from the state before adPlaybackIntent is updated below.
            val nonFatalPlaybackErrorEvent = NonFatalPlaybackErrorEvent(
                context = sessionState,
                contentId = nonFatalPlaybackErrorEventArgs.assetCdn,
                isDropped = nonFatalPlaybackErrorEventArgs.isDropped,
                errorCode = nonFatalPlaybackErrorEventArgs.errorCode,
                errorDomain = nonFatalPlaybackErrorEventArgs.errorDomain,
                errorMessage = nonFatalPlaybackErrorEventArgs.errorMessage,
                adIntent = nonFatalPlaybackErrorEventArgs.adIntent,
                assetCdn = nonFatalPlaybackErrorEventArgs.assetCdn
            )
            sendPqoeEvent(nonFatalPlaybackErrorEvent)

            sessionState = sessionState.copy(
                adPlaybackIntent = nonFatalPlaybackErrorEventArgs.adIntent
            )
        }
    }

    fun onPlaybackEnded(playbackEndedEventArgs: PlaybackEndedEventArgs) {
        pqoeCoroutineScope.launch {
            // Send pqoe playback ended event
            val playbackEndedEvent = PlaybackEndedEvent(
                context = sessionState,
                contentId = playbackEndedEventArgs.assetCdn,
                playbackEndReason = playbackEndedEventArgs.playbackEndReason,
                rebufferingRatio = playbackEndedEventArgs.rebufferingRatio,
                videoFormat = playbackEndedEventArgs.videoFormat,
                error = playbackEndedEventArgs.error
            )

            // The ended event is sent with the state from before hasPlaybackEnded is set.
            sendPqoeEvent(playbackEndedEvent)

            sessionState = sessionState.copy(
                hasPlaybackEnded = true,
                tracking = if (playbackEndedEventArgs.playbackEndReason != null) {
                    // Tracking stops only when an end reason is given. A null reason keeps the
                    // current tracking value.
                    Tracking.NOT_TRACKING
                } else {
                    sessionState.tracking
                },
                playbackEndReason = playbackEndedEventArgs.playbackEndReason,
                videoFormat = playbackEndedEventArgs.videoFormat,
                assetCdn = playbackEndedEventArgs.assetCdn,
                rebufferingRatio = playbackEndedEventArgs.rebufferingRatio,
                error = playbackEndedEventArgs.error
            )

            // Ensure we cancel any remaining timers as the session has ended. No further reports should occur
            commandFlow.value = TimerCommand.CANCEL
        }
    }

    fun onPlaybackInitialized(initializedEventArgs: InitializedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                playbackIntent = initializedEventArgs.playbackIntent,
                hasPlaybackInitialized = true,
                hasPlaybackStarted = !localMedia
            )
            if (localMedia) {
                // Mirrors init: local media starts the timer here, and other media are marked as
                // started.
                commandFlow.value = TimerCommand.START
            }
        }
    }

    fun onPlaybackModeChanged(playbackModeChangedEventArgs: PlaybackModeChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                playbackMode = playbackModeChangedEventArgs.playbackMode
            )
        }
    }

    fun onPlaybackPaused(playbackPausedEventArgs: PlaybackPausedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                isPlaying = false,
                isPaused = true
            )
        }
    }

    fun onPlaybackReady(readyEventArgs: ReadyEventArgs) {
        pqoeCoroutineScope.launch {
            // The bootstrap duration is added to the total, and the interstitial latencies are
            // cleared once content is ready.
            sessionState = sessionState.copy(
                bootStrapDurationInMilliseconds = sessionState.bootStrapDurationInMilliseconds + readyEventArgs.contentBootStrapDurationMs,
                currentInterstitialBootstrapLatencyMs = 0,
                priorInterstitialsBootstrapLatencyMs = 0,
                hasPlaybackReady = true,
                tracking = Tracking.TRACKING
            )
        }
    }

    fun onPlaybackResumed(playbackResumedEventArgs: PlaybackResumedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                isPlaying = true,
                isPaused = false
            )
        }
    }

    fun onPlaybackSeekEnded(playbackSeekEndedEventArgs: PlaybackSeekEndedEventArgs) {
        pqoeCoroutineScope.launch {
            // The seek-ended event is built before isSeeking is cleared, so its context still
            // shows seeking.
            val playbackSeekEndedEvent = PlaybackSeekEndedEvent(
                context = sessionState,
                contentId = playbackSeekEndedEventArgs.assetCdn,
                duration = playbackSeekEndedEventArgs.duration,
                endPosition = playbackSeekEndedEventArgs.endPosition,
                startPosition = playbackSeekEndedEventArgs.startPosition,
                backwards = playbackSeekEndedEventArgs.isBackwards
            )

            sendPqoeEvent(playbackSeekEndedEvent)

            sessionState = sessionState.copy(
                isRebuffering = playbackSeekEndedEventArgs.isRebuffering,
                isSeeking = false
            )
        }
    }

    fun onPlaybackSeekStarted(playbackSeekStartedEventArgs: PlaybackSeekStartedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                isSeeking = true
            )
        }
    }

    fun onPlaybackStarted(playbackStartedEventArgs: PlaybackStartedEventArgs) {
        pqoeCoroutineScope.launch {
            // The SDK init latency is recorded only while not already tracking. Once
            // onPlaybackReady has set TRACKING, later starts leave it unchanged.
            if (sessionState.tracking != Tracking.TRACKING) {
                sessionState = sessionState.copy(
                    sdkInitLatencyMs = playbackStartedEventArgs.sdkVideoStartLatencyMs
                )
            }

            sessionState = sessionState.copy(
                hasPlaybackStarted = true,
                videoBitrate = playbackStartedEventArgs.videoBitrate,
                videoHeight = playbackStartedEventArgs.videoHeight,
                videoWidth = playbackStartedEventArgs.videoWidth,
                audioType = playbackStartedEventArgs.audioType,
                videoFormat = playbackStartedEventArgs.videoFormat,
                hdr = playbackStartedEventArgs.hdr,
                audioCodec = playbackStartedEventArgs.audioCodec,
                audioLanguage = playbackStartedEventArgs.audioLanguage,
                characteristics = playbackStartedEventArgs.characteristics,
                cdnType = playbackStartedEventArgs.sourceCdnType,
                playbackInstanceId = playbackStartedEventArgs.playbackInstanceId
            )

            // Unlike the bitrate and seek events, this event is built after the state update, so
            // its context already has the new start values.
            val playbackStartedEvent = PlaybackStartedEvent(
                context = sessionState,
                contentId = playbackStartedEventArgs.assetCdn,
                backgroundLatencyMs = playbackStartedEventArgs.backgroundLatencyMs,
                sdkVideoStartLatencyMs = playbackStartedEventArgs.sdkVideoStartLatencyMs,
                videoBitrate = playbackStartedEventArgs.videoBitrate,
                videoHeight = playbackStartedEventArgs.videoHeight,
                videoWidth = playbackStartedEventArgs.videoWidth,
                audioType = playbackStartedEventArgs.audioType,
                videoFormat = playbackStartedEventArgs.videoFormat,
                hdr = playbackStartedEventArgs.hdr,
                audioCodec = playbackStartedEventArgs.audioCodec,
                audioLanguage = playbackStartedEventArgs.audioLanguage,
                sourceCdnType = playbackStartedEventArgs.sourceCdnType
            )

            sendPqoeEvent(playbackStartedEvent)

            // Ensure we start the heartbeat timer on playback started
            commandFlow.value = TimerCommand.START
        }
    }

    fun onPresentationTypeChanged(presentationTypeChangedEventArgs: PresentationTypeChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                displayPresentationType = presentationTypeChangedEventArgs.displayPresentationType
            )
        }
    }

    fun onProgramMetadataChanged(programMetadataChangedEventArgs: ProgramMetadataChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                matchId = programMetadataChangedEventArgs.matchId,
                seasonId = programMetadataChangedEventArgs.seasonId,
                programId = programMetadataChangedEventArgs.programId,
                tournamentId = programMetadataChangedEventArgs.tournamentId
            )
        }
    }

    fun onReattempt(reattemptEventArgs: ReattemptEventArgs) {
        pqoeCoroutineScope.launch {
            val reattemptEvent = ReattemptEvent(
                context = sessionState,
                error = reattemptEventArgs.error,
                nrf = reattemptEventArgs.nrf,
                reattemptType = reattemptEventArgs.reattemptType,
                retryCount = reattemptEventArgs.retryCount
            )

            sendPqoeEvent(reattemptEvent)
        }
    }

    fun onRebufferingEnded(rebufferingEndedEventArgs: RebufferingEndedEventArgs) {
        pqoeCoroutineScope.launch {
            // The count is raised before the event is built, so the event's context includes this
            // rebuffer.
            sessionState = sessionState.copy(
                isRebuffering = false,
                rebufferEventCount = sessionState.rebufferEventCount + 1
            )
            val rebufferingEndedEvent = RebufferingEndedEvent(
                context = sessionState,
                contentId = rebufferingEndedEventArgs.assetCdn,
                duration = rebufferingEndedEventArgs.duration,
                meanBandwidth = rebufferingEndedEventArgs.meanBandwidth,
                bitrates = rebufferingEndedEventArgs.bitrates,
                videoBitrate = rebufferingEndedEventArgs.videoBitrate,
                audioBitrate = rebufferingEndedEventArgs.audioBitrate
            )

            sendPqoeEvent(rebufferingEndedEvent)
        }
    }

    fun onRebufferingStarted(rebufferingStartedEventArgs: RebufferingStartedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                isRebuffering = true
            )
        }
    }

    fun onScreenOrientationChanged(args: ScreenOrientationChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                screenOrientation = args.screenOrientation
            )
        }
    }

    fun onSubtitleChanged(subtitleChangedEventArgs: SubtitleChangedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                subtitleName = subtitleChangedEventArgs.subtitleName,
                subtitleLanguage = subtitleChangedEventArgs.subtitleLanguage
            )
        }
    }

    fun onVariantPlaylistFetched(variantPlaylistFetchedEventArgs: VariantPlaylistFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                deliveryLatency = variantPlaylistFetchedEventArgs.deliveryLatency,
                manifestRequestStartTimestamp = variantPlaylistFetchedEventArgs.requestStartTimestamp
            )
        }
    }

    fun updateInteractionId(interactionId: String) {
        pqoeCoroutineScope.launch {
            // An empty id is stored as null.
            sessionState = sessionState.copy(
                context = sessionState.context.copy(interactionId = interactionId.takeIf { it.isNotEmpty() })
            )
        }
    }
}
