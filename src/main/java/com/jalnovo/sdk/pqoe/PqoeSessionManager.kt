/*
 * Turns player events into quality-of-experience messages and sends them through EventsSdk, while
 * keeping a running session state and a heartbeat timer. Each public on* method only launches a
 * coroutine on a single-threaded view of the given dispatcher, so handlers run one at a time and
 * each replaces the immutable sessionState with an updated copy. A lazily started job passes the
 * commands written to commandFlow to HeartbeatTimerCollector. handleHeartbeatEventsInternal works
 * out how long playback has been playing, sends a heartbeat when allowed, and writes RESET after
 * any heartbeat reported outside the timer. destroy waits for pending handlers other than the
 * heartbeat job, then cancels everything under the supervisor.
 */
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
import com.jalnovo.sdk.pqoe.events.error.PlaybackErrorEvent
import com.jalnovo.sdk.pqoe.events.interstitial.InterstitialPlaybackStartedEvent
import com.jalnovo.sdk.pqoe.events.playback.EndedEvent
import com.jalnovo.sdk.pqoe.events.startup.MultivariantPlaylistFetchedEvent
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.onReattempt as onReattemptWork
import com.jalnovo.sdk.pqoe.onRebufferingEnded as onRebufferingEndedWork
import com.jalnovo.sdk.pqoe.onRebufferingStarted as onRebufferingStartedWork
import com.jalnovo.sdk.pqoe.onScreenOrientationChanged as onScreenOrientationChangedWork
import com.jalnovo.sdk.pqoe.onSubtitleChanged as onSubtitleChangedWork
import kotlin.jvm.internal.Ref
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

    /**
     * The whole state object is replaced through copy rather than changed in place, and nothing
     * else synchronizes it, so reads and writes belong inside coroutines running on
     * sessionDispatcher.
     */
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var sessionState: PqoeSessionState = sessionState

    /**
     * Starts false, and ending playback sets it back to false so that no heartbeats follow the end
     * of the session.
     */
    internal var isHeartbeatAllowed = AtomicBoolean(false)
    /**
     * Starts IDLE. Being a StateFlow, it emits nothing when the same value is written twice, and a
     * collector that falls behind sees only the latest command, not each one.
     */
    internal val commandFlow = MutableStateFlow(TimerCommand.IDLE)

    /**
     * Read once from the constructor's state, so later changes to sessionState.context do not
     * change it.
     */
    private val localMedia = sessionState.context.localMedia

    /*
     * All data in PqoeSessionState should be accessed from the coroutines using our
     * sessionDispatcher along with following structured concurrency rules
     */
    private val supervisor = SupervisorJob()
    /**
     * With limitedParallelism(1), at most one coroutine from this manager runs at a time, which is
     * what lets every handler read and copy sessionState without locks.
     */
    private val sessionDispatcher = pqoeDispatcher.limitedParallelism(1)
    /**
     * A SupervisorJob keeps one failing handler from cancelling its siblings or the heartbeat job.
     */
    private val pqoeCoroutineScope = CoroutineScope(sessionDispatcher + supervisor)
    /**
     * Has its own Job, separate from supervisor, so the destroy coroutine is not cancelled by the
     * supervisor.cancel() call it makes itself.
     */
    private val teardownScope = CoroutineScope(sessionDispatcher + Job())

    /**
     * With no replay, one extra slot and DROP_OLDEST, emitting never suspends. A slow collector
     * sees only the newest value, and emissions made while nobody collects are lost.
     */
    internal val _playheadDataFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view for outside collectors; only this manager emits into the mutable flow.
     */
    val playheadDataFlow = _playheadDataFlow.asSharedFlow()

    /**
     * Because it is LAZY, nothing collects commandFlow until this job is started or joined.
     * Collecting a StateFlow never completes, so the job runs until it is cancelled.
     */
    val heartbeatEventJob = pqoeCoroutineScope.launch(start = CoroutineStart.LAZY) {
        commandFlow.collect(HeartbeatTimerCollector(Ref.ObjectRef(), this, this@PqoeSessionManager))
    }

    /**
     * Runs as a launched coroutine, so the state update happens after the constructor returns, on
     * sessionDispatcher.
     */
    init {
        // Initialize PqoeSessionManager state
        pqoeCoroutineScope.launch {
            // Non-local media is treated as started from the outset. Local media keeps
            // hasPlaybackStarted unchanged here.
            this@PqoeSessionManager.sessionState = this@PqoeSessionManager.sessionState.copy(
                hasPlaybackInitialized = true,
                hasPlaybackStarted = !localMedia,
                playbackIntent = this@PqoeSessionManager.sessionState.context.playbackIntent
            )
            // The command stays in the StateFlow, so the START is still seen whenever
            // heartbeatEventJob is started later.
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
        // The deltas are taken before the state is overwritten below. For example, 5,000,000 bytes
        // stored and 6,200,000 reported gives a delta of 1,200,000.
        val mediaByteCountDelta = playbackMetrics.mediaBytesDownloaded - sessionState.mediaBytesDownloaded
        val mediaTimeDelta = playbackMetrics.mediaDownloadTotalTime - sessionState.mediaDownloadTotalTime

        sessionState = sessionState.copy(
            maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
            mediaBytesDownloaded = playbackMetrics.mediaBytesDownloaded,
            mediaDownloadTotalTime = playbackMetrics.mediaDownloadTotalTime
        )

        // When not playing, or not yet started, the duration is the capped time since the last
        // playing anchor. If the anchor was cleared to 0 by an earlier pause, the duration is 0.
        if (isNotPlaying() || !sessionState.hasPlaybackStarted) {
            sessionState = sessionState.copy(
                playingDuration = playingDurationSince(lastPlayingHeartbeatTimestamp, timestampProvider.now())
            )
        } else {
            // The first playing heartbeat only sets the anchor and reports no playing time.
            if (lastPlayingHeartbeatTimestamp == 0L) {
                lastPlayingHeartbeatTimestamp = timestampProvider.now()
                sessionState = sessionState.copy(
                    playingDuration = 0
                )
            } else {
                // A timed heartbeat reports exactly one interval, for example 10 s gives 10,000
                // ms. The anchor then advances by that amount rather than jumping to now, so the
                // report does not depend on when the timer actually fired.
                if (isTimedHeartbeat) {
                    val heartbeatPollingInterval = config.heartbeatReportingInterval * 1_000L
                    sessionState = sessionState.copy(
                        playingDuration = heartbeatPollingInterval
                    )

                    // Prepare the last playing timestamp for the next reported heartbeat
                    lastPlayingHeartbeatTimestamp += heartbeatPollingInterval
                } else {
                    // Outside the timer, the real elapsed time is measured through
                    // playingDurationSince, so it is capped at two intervals, and the anchor moves
                    // to now.
                    val now = timestampProvider.now()
                    sessionState = sessionState.copy(
                        playingDuration = playingDurationSince(lastPlayingHeartbeatTimestamp, now)
                    )
                    lastPlayingHeartbeatTimestamp = now
                }
            }
        }

        // The event is built from the state already updated above, so it carries this heartbeat's
        // playingDuration.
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

        // sendPqoeEvent suspends, so the session dispatcher holds this handler until the message
        // is handed to EventsSdk.
        heartbeatMessage?.let { sendPqoeEvent(it) }

        // If the playback state for this manager is any of these statuses, we cannot capture a new
        // duration accurately, so we should mark it as 0 and in effect, ensure we do not "over-report"
        if (isNotPlaying()) {
            // Clearing the anchor means the next playing heartbeat only re-anchors and does not
            // count the paused, rebuffering or ended time.
            lastPlayingHeartbeatTimestamp = 0

            sessionState = sessionState.copy(
                playingDuration = 0
            )
        }

        // Reset the calculated play duration so the next report only includes "new" time played
        if (!isTimedHeartbeat) {
            // Zeroed after sending so the next heartbeat counts only time played after this one.
            sessionState = sessionState.copy(
                playingDuration = 0
            )
            // A heartbeat reported outside of the timer resets the heartbeat timer
            commandFlow.value = TimerCommand.RESET
        }
    }

    private fun isNotPlaying(): Boolean =
        sessionState.isPaused || sessionState.isRebuffering || sessionState.hasPlaybackEnded

    /**
     * Example with a 10 s interval and last = 1,000: now = 16,000 gives 15,000; now = 31,000 gives
     * 30,000, capped to 20,000; now = 500 gives -500, raised to 0. A last of 0 always gives 0.
     */
    private fun playingDurationSince(lastHeartbeatTimestamp: Long, nowTimestamp: Long): Long =
        lastHeartbeatTimestamp.takeIf { it > 0 }
            ?.let { timestamp -> nowTimestamp - timestamp }
            ?.coerceIn(
                0L,
                config.heartbeatReportingInterval * 2 * 1_000L,
            ) ?: 0L

    internal suspend fun sendPqoeEvent(event: MessageData) {
        // Every event goes to the same URN, with the playback intent name attached as the extra
        // string.
        eventsSdk.sendMessage(event, "urn:pqoe:default", "playbackIntent=${sessionState.context.playbackIntent.name}")
    }

    /**
     * Awaits any ongoing work on this manager to complete, and then shuts down any launched job
     */
    fun destroy() {
        // Returns at once. The waiting and the cancelling happen later, on teardownScope.
        teardownScope.launch {
            // By awaiting we can be certain that any event handling has done all the work it can before we remove
            // access to any data/dependencies
            supervisor.children.filter { it != heartbeatEventJob }.toList().joinAll()

            // Cancels the heartbeat job and anything still running. Later on* calls launch into a
            // cancelled scope, and their bodies do not run.
            supervisor.cancel()
        }
    }

    fun isLocalMedia() = localMedia

    /**
     * Every on* method below has the same shape: it launches and returns before the work is done.
     * The work therefore runs against whatever sessionState exists when the coroutine gets the
     * dispatcher.
     */
    fun onAdMultivariantFetched(args: AdMultivariantFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sendAdMultivariantFetched(args)
        }
    }

    fun onAdPlaybackEnded(args: AdPlaybackEndedEventArgs) {
        pqoeCoroutineScope.launch {
            sendAdPlaybackEnded(args)
        }
    }

    fun onAdPlaybackStarted(args: AdPlaybackStartedEventArgs) {
        pqoeCoroutineScope.launch {
            sendAdPlaybackStarted(args)
        }
    }

    fun onAdPodFetched(args: AdPodFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            onAdPodFetchedWork(args)
        }
    }

    fun onAdPodRequested(args: AdPodRequestedEventArgs) {
        pqoeCoroutineScope.launch {
            onAdPodRequestedWork(args)
        }
    }

    fun onAdVariantFetched(args: AdVariantFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            onAdVariantFetchedWork(args)
        }
    }

    fun onAudioBitrateChanged(args: AudioBitrateChangedEventArgs) {
        pqoeCoroutineScope.launch {
            onAudioBitrateChangedWork(args)
        }
    }

    fun onAudioChanged(args: AudioChangedEventArgs) {
        pqoeCoroutineScope.launch {
            onAudioChangedWork(args)
        }
    }

    fun onBitrateChanged(args: BitrateChangedEventArgs) {
        pqoeCoroutineScope.launch {
            dispatchBitrateChanged(args)
        }
    }

    fun onDrmKeyFetched(args: DrmKeyFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            dispatchDrmKeyFetched(args)
        }
    }

    fun onFetched(args: FetchedEventArgs) {
        pqoeCoroutineScope.launch {
            dispatchFetched(args)
        }
    }

    fun onInterstitialPlaybackEnded(args: InterstitialPlaybackEndedEventArgs) {
        pqoeCoroutineScope.launch {
            dispatchInterstitialPlaybackEnded(args)
        }
    }

    /**
     * The state, timestamp and network type are read when the coroutine runs, not when the player
     * called this method.
     */
    fun onInterstitialPlaybackStarted(args: InterstitialPlaybackStartedEventArgs) {
        pqoeCoroutineScope.launch {
            sendPqoeEvent(
                InterstitialPlaybackStartedEvent(
                    sessionState,
                    timestampProvider.monotonicTimestamp(),
                    platformMetricsProvider.networkType(),
                    args
                )
            )
        }
    }

    fun onMultivariantPlaylistFetched(args: MultivariantPlaylistFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sendPqoeEvent(
                MultivariantPlaylistFetchedEvent(
                    sessionState,
                    args,
                    platformMetricsProvider.availableCpuPercentage(),
                    platformMetricsProvider.availableMemoryMb(),
                    platformMetricsProvider.networkType(),
                    timestampProvider.monotonicTimestamp()
                )
            )
        }
    }

    /**
     * Reported as a PlaybackErrorEvent with the player as its source. The literal false and null
     * fill arguments that NonFatalPlaybackErrorEventArgs does not supply.
     */
    fun onNonFatalPlaybackError(args: NonFatalPlaybackErrorEventArgs) {
        pqoeCoroutineScope.launch {
            sendPqoeEvent(
                PlaybackErrorEvent(
                    sessionState,
                    args.playbackContext,
                    timestampProvider.monotonicTimestamp(),
                    platformMetricsProvider.networkType(),
                    args.error,
                    args.errorDetail,
                    false,
                    args.errorLevel,
                    null,
                    ErrorSource.player
                )
            )
        }
    }

    /**
     * The ended event is built before hasPlaybackEnded is set, so it carries the state as it was
     * just before the end.
     */
    fun onPlaybackEnded(args: PlaybackEndedEventArgs) {
        pqoeCoroutineScope.launch {
            // Send pqoe playback ended event
            sendPqoeEvent(
                EndedEvent(
                    sessionState,
                    platformMetricsProvider.networkType(),
                    timestampProvider.monotonicTimestamp(),
                    args
                )
            )
            // From here on, isNotPlaying() is true, so any later heartbeat reports a playing
            // duration of 0.
            sessionState = sessionState.copy(hasPlaybackEnded = true)

            // No further heartbeats once the session has ended
            isHeartbeatAllowed.set(false)
            // Moves the timer back to IDLE, the same value it starts with.
            commandFlow.value = TimerCommand.IDLE
        }
    }

    /**
     * The handle*, send*, dispatch* and *Work calls in these launches are not members of this
     * class and are called as functions on this manager.
     */
    fun onPlaybackInitialized(args: InitializedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackInitialized(args)
        }
    }

    fun onPlaybackModeChanged(args: PlaybackModeChangedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackModeChanged(args)
        }
    }

    fun onPlaybackPaused(args: PlaybackPausedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackPaused(args)
        }
    }

    fun onPlaybackReady(args: ReadyEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackReady(args)
        }
    }

    fun onPlaybackResumed(args: PlaybackResumedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackResumed(args)
        }
    }

    fun onPlaybackSeekEnded(args: PlaybackSeekEndedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackSeekEnded(args)
        }
    }

    fun onPlaybackSeekStarted(args: PlaybackSeekStartedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackSeekStarted(args)
        }
    }

    fun onPlaybackStarted(args: PlaybackStartedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePlaybackStarted(args)
        }
    }

    fun onPresentationTypeChanged(args: PresentationTypeChangedEventArgs) {
        pqoeCoroutineScope.launch {
            handlePresentationTypeChanged(args)
        }
    }

    fun onProgramMetadataChanged(args: ProgramMetadataChangedEventArgs) {
        pqoeCoroutineScope.launch {
            handleProgramMetadataChanged(args)
        }
    }

    /**
     * The import aliases are needed here. A plain onReattempt(args) call inside this class would
     * resolve to this member and call itself instead of the top-level function.
     */
    fun onReattempt(args: ReattemptEventArgs) {
        pqoeCoroutineScope.launch {
            onReattemptWork(args)
        }
    }

    fun onRebufferingEnded(args: RebufferingEndedEventArgs) {
        pqoeCoroutineScope.launch {
            onRebufferingEndedWork(args)
        }
    }

    fun onRebufferingStarted(args: RebufferingStartedEventArgs) {
        pqoeCoroutineScope.launch {
            onRebufferingStartedWork(args)
        }
    }

    fun onScreenOrientationChanged(args: ScreenOrientationChangedEventArgs) {
        pqoeCoroutineScope.launch {
            onScreenOrientationChangedWork(args)
        }
    }

    fun onSubtitleChanged(args: SubtitleChangedEventArgs) {
        pqoeCoroutineScope.launch {
            onSubtitleChangedWork(args)
        }
    }

    fun onVariantPlaylistFetched(args: VariantPlaylistFetchedEventArgs) {
        pqoeCoroutineScope.launch {
            sendVariantPlaylistFetchedEvent(args)
        }
    }

    /**
     * An empty id is stored as null, and any other value replaces the previous one.
     */
    fun updateInteractionId(interactionId: String) {
        pqoeCoroutineScope.launch {
            sessionState = sessionState.copy(
                context = sessionState.context.copy(interactionId = interactionId.takeIf { it.isNotEmpty() })
            )
        }
    }
}
