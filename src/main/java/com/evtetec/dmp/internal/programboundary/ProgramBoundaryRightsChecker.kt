/*
 * Tracks where live playback sits relative to scheduled program (airing) boundaries, keeps
 * per-airing program info for clients, and checks playback rights for the upcoming airing. Each
 * channel update from the event edge client picks the current, next and to-be-authorized airings,
 * then starts two jobs: one that authorizes ahead once the live edge reaches the next airing
 * start, and one that waits for the playhead to cross that start. Every position read comes from a
 * replay-1 relay of timeline progress events, so that work suspends until a progress event with a
 * known program date time has arrived. On crossing, ended and started events are emitted and the
 * started airing is authorized with capped retries, ending in a rollover notification and
 * telemetry update or in an error state that cancels the pending jobs. When TVE auth is set, each
 * rights check first emits a ProgramAuthorizeEvent and waits for the client to answer through
 * updateAuthorization.
 */
package com.evtetec.dmp.internal.programboundary

import unnamed.logInfo
import unnamed.logWarn
import unnamed.logError
import unnamed.logDebug
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekRange
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.eventedge.ChannelUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import com.evtetec.dmp.internal.pbo.PlaybackRightsService
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.evtetec.dmp.sessionState
import com.jalnovo.sdk.media.MediaAnalyticsKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The two collector jobs are launched from property initializers, so collection starts as soon as
 * the instance is built; cache and config default to fresh instances unless supplied.
 */
class ProgramBoundaryRightsChecker(
    private val scope: CoroutineScope,
    playbackRightsService: PlaybackRightsService,
    playbackRightsParams: PlaybackRightsParams,
    private val eventEdgeClient: EventEdgeClient,
    private val playbackSession: PlaybackSession,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    internal val cache: PlaybackRightsCache = PlaybackRightsCache(playbackRightsService, playbackRightsParams),
    internal val config: ProgramBoundaryConfig = ProgramBoundaryConfig()
) {
    /**
     * Null until the first channel update has been handled; that null routes the update to
     * onFirstChannelUpdate, and after a granted crossing it is set to the started airing.
     */
    private var currentAiring: AiringState? = null
    /**
     * Set to null after a granted crossing, in which case a later update that no longer lists the
     * current airing bridges the gap with a placeholder airing.
     */
    private var nextAiring: AiringState? = null
    /**
     * Read in onChannelUpdate before being overwritten, to decide whether the pre-boundary
     * authorize job must be restarted.
     */
    private var airingToAuthorize: AiringState? = null
    /**
     * Chooses the direct rights request or the client-supplied authorization path in
     * authorizeAiring; it is read at each request, so a change affects only later checks.
     */
    private var isTveAuth: Boolean = false

    /**
     * Keyed by airingId and read by getPrograms; it is cleared on each non-first channel update
     * and then refilled from that update's airings.
     */
    private val airingIdToProgramInfo = ConcurrentHashMap<String, ProgramInfoWithAiringStartDate>()

    /**
     * Returned as a failure when the client does not answer in time or answers without a token;
     * authorizeAiringWithRetry turns such failures into null rights and may retry.
     */
    class ClientFailedAuthorization(message: String) : Exception(message)

    /**
     * A var because authorizeAiring swaps in a fresh flow before each TVE request, so a value
     * replayed from an earlier request is not taken as the answer to a new one; data emitted
     * before that swap stays in the old flow.
     */
    private var authorizationDataFlow = MutableSharedFlow<AuthorizationData>(
        replay = 1, // replay 1 so the latest data stays buffered
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds only the latest progress event, so readers calling first() get the current position at
     * once, or suspend until the first relayed event.
     */
    private val timelineProgressEventFlow = MutableSharedFlow<PlaybackSessionEvent.TimelineProgressEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @VisibleForTesting
    internal val eventFlowJob: Job = scope.launch {
        // Updates are handled one at a time in this collector, and onChannelUpdate suspends until
        // a timeline is known, so later updates queue behind it.
        eventEdgeClient.eventFlow
            .filterIsInstance<EventEdgeEvent.ChannelUpdateEvent>()
            .map { it.update }
            .cancellable()
            .collect { channelUpdate -> onChannelUpdate(channelUpdate) }
    }

    @VisibleForTesting
    internal val timelineProgressJob: Job = scope.launch {
        // tryEmit cannot fail here because the relay drops its oldest value instead of suspending.
        events
            .filterIsInstance<PlaybackSessionEvent.TimelineProgressEvent>()
            // skip progress events before the program date time is known
            .filter { it.timeline.zeroPositionProgramDateTime > 0L }
            .collect { event -> timelineProgressEventFlow.tryEmit(event) }
    }

    /**
     * The returned Deferred is kept as authorizeJob; a failure is logged and carried in the Result
     * rather than thrown to the caller.
     */
    private fun asyncAuthorizeAiring(airing: AiringState): Deferred<Result<FinalMediaAccessRights>> = scope.async {
        runCancellableCatching {
            // authorize ahead of the boundary so the rights are cached once it is crossed
            awaitCloseToProgramBoundary(airing)
            // A random whole number of seconds from 0 to shortRightsCheckDelaySecs inclusive; with
            // 30 configured, nextLong(31) might give 12, which becomes 12000 ms.
            val delayMillis = Random.nextLong(config.shortRightsCheckDelaySecs + 1).seconds.inWholeMilliseconds
            // Before the boundary, retries continue only while the playhead is still before the
            // airing start.
            authorizeAiringWithRetry(airing, delayMillis, RetryLimit.UntilProgramBoundary)
        }.also { result ->
            result.exceptionOrNull()?.let { throwable ->
                logError { "failed to authorize airing: ${airing.airingId} ${throwable.stackTraceToString()}" }
            }
        }
    }

    /**
     * Cached rights win and return at once with no delay; otherwise the request goes direct or
     * through the client, depending on isTveAuth.
     */
    private suspend fun authorizeAiring(airing: AiringState, delayMillis: Long): Result<MediaAccessRights> {
        cache.getCachedRights(airing)?.let { cachedRights -> return Result.success(cachedRights) }

        // On the direct path the delay is applied inside fetchPlaybackRights.
        return if (!isTveAuth) {
            fetchPlaybackRights(airing, delayMillis = delayMillis, data = AuthorizationData.DIRECT)
        } else {
            logDebug { "schedule ProgramAuthorizeEvent(${airing.airingId}) in ${delayMillis.milliseconds.inWholeSeconds}s for airing" }
            // On the TVE path the delay comes before the client is prompted, so the later fetch
            // runs with zero delay.
            delay(delayMillis)

            // With replay 1, a value the client emits after this line is kept even if the
            // collector below has not subscribed yet.
            authorizationDataFlow = MutableSharedFlow(onBufferOverflow = BufferOverflow.DROP_OLDEST, replay = 1)
            val deferredData = scope.async {
                authorizationDataFlow.first()
            }
            // The client is expected to react to this event by calling updateAuthorization.
            notifyProgramAuthorize(airing)

            // The finally block cancels the waiting collector whether data arrived, the timeout
            // expired or this coroutine was cancelled, so no collector is left on the flow.
            val data = try {
                withTimeoutOrNull(config.authTimeoutMillis) {
                    deferredData.await()
                }
            } finally {
                deferredData.cancel()
            }

            when {
                // Null here means authTimeoutMillis passed with no data; for example, 10000 ms is
                // logged as 10s.
                data == null -> {
                    val timeout = config.authTimeoutMillis.milliseconds.inWholeSeconds
                    logError { "timeout (${timeout}s) waiting for authorization data for ${airing.airingId}. skipping playback rights check" }
                    Result.failure(ClientFailedAuthorization("timeout waiting for authorization data"))
                }
                // A token source other than None with no value and no Adobe Pass v2 flag counts as
                // a failed re-auth; a None source still goes on to the rights request.
                data.source != AuthorizationDataTokenType.None && data.value == null && !data.hasAdobePassV2 -> {
                    logError { "client failed to re-auth for ${airing.airingId}. skipping playback rights check" }
                    Result.failure(ClientFailedAuthorization("client failed to provide authorization data"))
                }
                else -> {
                    logDebug { "make playback rights check with tve after client updated authorization" }
                    fetchPlaybackRights(airing = airing, delayMillis = 0, data = data)
                }
            }
        }
    }

    /** Suspends until the live edge reaches the start of [nextAiring] and returns that live edge position. */
    internal suspend fun awaitCloseToProgramBoundary(nextAiring: AiringState): Long {
        // Local to each call, so the waiting message is logged once per wait, not once per
        // progress event.
        var loggedWaiting = false
        return getLiveEdgePosition().mapNotNull { liveEdge ->
            if (liveEdge >= nextAiring.scheduleStart.millis) {
                liveEdge
            } else {
                if (!loggedWaiting) {
                    loggedWaiting = true
                    logDebug { "waiting for the live edge to reach airing:${nextAiring.airingId}" }
                }
                null
            }
        }.first()
    }

    /**
     * Uses the playhead, not the live edge, so a viewer watching behind live crosses the boundary
     * later than the broadcast does.
     */
    private suspend fun awaitCrossProgramBoundary(liveAiring: AiringState, nextAiring: AiringState) {
        val currentPlayheadPosition = getPlayheadPosition().first()
        // Example: a start of 10:00:00 with the playhead at 09:58:30 gives 90000 ms, which is 90
        // s; a playhead already past the start gives a negative value, clamped to 0 so no wait
        // happens.
        val durationSecs = (nextAiring.scheduleStart.millis - currentPlayheadPosition)
            .milliseconds
            .inWholeSeconds
            .coerceAtLeast(0L)

        if (durationSecs > 0) {
            // Minutes are truncated: 45 s reads "45 seconds" and 90 s reads "1 minutes".
            val durationString = if (durationSecs < 60L) "$durationSecs seconds" else "${durationSecs.seconds.inWholeMinutes} minutes"
            logDebug { "start waiting for the program boundary ~ $durationString away, current airing:${liveAiring.airingId}" }
            getPlayheadPosition()
                .filter { it >= nextAiring.scheduleStart.millis }
                .first()
        }
        logDebug { "crossed the program boundary, new airing:${nextAiring.airingId}" }
    }

    /**
     * Errors become a failed Result. Denied and undetermined rights come back as a successful
     * Result, and only granted rights update the program info.
     */
    private suspend fun fetchPlaybackRights(airing: AiringState, delayMillis: Long, data: AuthorizationData): Result<MediaAccessRights> {
        return runCancellableCatching {
            logDebug { "schedule getPlaybackRights for airing:${airing.airingId}) in ${delayMillis.milliseconds.inWholeSeconds}s" }
            delay(delayMillis)
            val rights = cache.getPlaybackRights(airing, data)
            logDebug { "fetched playback rights for airing:${airing.airingId}, granted: ${rights is MediaAccessRights.Granted}" }

            if (rights is MediaAccessRights.Granted) {
                logInfo { "playback rights granted for airing:${airing.airingId}" }
                // Null playState keeps the airing's existing play state and hasEnd, and marks it
                // entitled.
                updateProgramInfo(airing = airing, playState = null, entitled = true)
                notifyProgramsChanged()
            }
            rights
        }.also { result ->
            if (result.isSuccess) {
                logDebug { "fetchPlaybackRights completed successfully" }
            }
        }.onFailure { throwable ->
            logDebug {
                "fetchPlaybackRights Error ${throwable.stackTraceToString()}"
            }
        }
    }

    /**
     * Prefers the availId from cached granted rights, falls back to the airing's first avail, and
     * returns null when neither exists.
     */
    private fun getEndingAvailId(endedAiring: AiringState): String? {
        val cachedRights = cache.getCachedRights(endedAiring)

        return if (cachedRights is MediaAccessRights.Granted && cachedRights.availId != null) {
            cachedRights.availId
        } else {
            endedAiring.avails.firstOrNull()?.id
        }
    }

    private fun getLiveEdge(timeline: TimelineInfo): Long {
        // Example: a window starting at 1000000 ms with duration 600000 gives a live edge of
        // 1600000; a null duration makes the live edge equal the window start.
        return timeline.run { zeroPositionProgramDateTime + (duration ?: 0L) }
    }

    private fun getLiveEdgePosition(): Flow<Long> {
        return timelineProgressEventFlow.map { getLiveEdge(it.timeline) }
    }

    internal fun getPlayheadPosition(): Flow<Long> {
        // Absolute playhead time: window start plus playhead offset.
        return timelineProgressEventFlow.map { it.timeline.run { zeroPositionProgramDateTime + playheadPosition } }
    }

    private suspend fun getTimelineOnce(): TimelineInfo {
        // Suspends until at least one usable progress event has been relayed.
        return timelineProgressEventFlow.map { it.timeline }.first()
    }

    private fun isPlaying(): Boolean = playbackSession.sessionState == PlaybackSessionState.Playing

    private fun notifyProgramAuthorize(airing: AiringState) {
        logDebug { "emit ProgramAuthorizeEvent for: ${airing.airingId}, pccAiringId: ${airing.pccAiringId}" }
        events.tryEmit(
            PlaybackSessionEvent.ProgramAuthorizeEvent(
                program = airing.toProgramInfo(ProgramPlayState.Scheduled, entitled = false, hasEnd = false).programInfo
            )
        )
    }

    private fun notifyProgramEnded(endedAiring: AiringState) {
        logDebug { "emit notifyProgramEnded for: ${endedAiring.airingId}, pccAiringId: ${endedAiring.pccAiringId}" }

        // Stored as Complete with an end before the event is emitted, so getPrograms already
        // reflects the ended airing.
        val programInfo = endedAiring.toProgramInfo(ProgramPlayState.Complete, entitled = true, hasEnd = true)
        airingIdToProgramInfo[endedAiring.airingId] = programInfo

        events.tryEmit(PlaybackSessionEvent.ProgramEndedEvent(programInfo.programInfo))
    }

    private fun notifyProgramProgress(airing: AiringState, programInfoWithStartDate: ProgramInfoWithAiringStartDate) {
        logDebug { "emit ProgramProgressEvent for: ${airing.airingId}, pccAiringId: ${airing.pccAiringId}" }

        // Every program info refresh both updates the map and emits a progress event.
        airingIdToProgramInfo[airing.airingId] = programInfoWithStartDate
        events.tryEmit(PlaybackSessionEvent.ProgramProgressEvent(programInfoWithStartDate.programInfo))
    }

    private fun notifyProgramStarted(startedAiring: AiringState) {
        logDebug { "emit notifyProgramStarted for: ${startedAiring.airingId}, pccAiringId: ${startedAiring.pccAiringId}" }

        // The started airing is stored as Playing and entitled before its rights check has run.
        val programInfo = startedAiring.toProgramInfo(ProgramPlayState.Playing, entitled = true, hasEnd = false)
        airingIdToProgramInfo[startedAiring.airingId] = programInfo
        events.tryEmit(PlaybackSessionEvent.ProgramStartedEvent(programInfo.programInfo))
    }

    private fun notifyProgramsChanged() {
        logDebug { "emit ProgramsChangedEvent" }
        events.tryEmit(PlaybackSessionEvent.ProgramsChangedEvent)
    }

    private fun onAccessDenied(playbackRights: MediaAccessRights.Denied, startedAiring: AiringState) {
        logError { "user doesn't have playback rights for the next airing: ${startedAiring.airingId}" }

        // The error state carries the denial's errorInfo to session listeners.
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Error, playbackRights.errorInfo))
        // Stops both the boundary wait and any authorize job, so nothing more runs until the next
        // channel update starts new ones.
        cancelPendingJobs()
    }

    private suspend fun onChannelUpdate(channelUpdate: ChannelUpdate) {
        // An update that lacks any of upcoming, live or ended is ignored entirely.
        val upcoming = channelUpdate.upcoming ?: return
        val live = channelUpdate.live ?: return
        val ended = channelUpdate.ended ?: return
        val timelineInfo = getTimelineOnce()
        // Absolute playhead time, used to place the playhead relative to the live airing on the
        // first update.
        val previousProgramDateTime = timelineInfo.run { zeroPositionProgramDateTime + playheadPosition }

        logDebug {
            """
               |new channel update:
               |PDT: ${previousProgramDateTime.toLocalTimeZone()}
               |sliding window: ${slidingWindowToDebugString(timelineInfo)}
               |live: ${live.toDebugString()}
               |upcoming: ${upcoming.toDebugString()}
               |ended: ${ended.toDebugString()}
               |channelId: ${channelUpdate.channelId}
            """.trimMargin()
        }

        val previousCurrentAiring = currentAiring
        val programsUpdate = if (previousCurrentAiring == null) {
            onFirstChannelUpdate(previousProgramDateTime, live, upcoming)
        } else {
            onProgramsUpdated(liveAiring = live, upcomingAiring = upcoming, endedAiring = ended, currentAiring = previousCurrentAiring)
        }
        val (newCurrentAiring, newNextAiring, newAiringToAuthorize) = programsUpdate

        logDebug { "currentAiring: ${newCurrentAiring.airingId}, nextAiring: ${newNextAiring.airingId}, airingToAuthorize: ${newAiringToAuthorize.airingId}" }
        notifyProgramsChanged()

        // Restarts authorization when no job exists, when the airing id changed, or when the same
        // airing's start moved; since crossing sets authorizeJob to null, the first update after a
        // crossing always starts a new job.
        if (authorizeJob == null || airingToAuthorize?.airingId != newAiringToAuthorize.airingId || airingToAuthorize?.scheduleStart?.isEqual(newAiringToAuthorize.scheduleStart) == false) {
            authorizeJob?.cancel() // cancels the current authorize processes if the next airing has changed
            authorizeJob = asyncAuthorizeAiring(newAiringToAuthorize)
        }
        // Assigned after the restart check because that check compares against the previous
        // airingToAuthorize.
        currentAiring = newCurrentAiring
        nextAiring = newNextAiring
        airingToAuthorize = newAiringToAuthorize

        // Only the newest current/next pair is awaited; the live airing from this update is passed
        // along for the case where the playhead lands past the next airing.
        awaitCrossProgramBoundaryJob?.cancel()
        awaitCrossProgramBoundaryJob = scope.async {
            awaitCrossProgramBoundary(liveAiring = newCurrentAiring, nextAiring = newNextAiring)
            onCrossProgramBoundary(endedAiring = newCurrentAiring, nextAiring = newNextAiring, liveAiring = live)
        }
    }

    private suspend fun onCrossProgramBoundary(endedAiring: AiringState, nextAiring: AiringState, liveAiring: AiringState) {
        // Rights the pre-boundary job already cached remain in the cache and are reused below.
        authorizeJob?.cancel()
        authorizeJob = null
        // Reads the session's timeline directly instead of waiting on the relayed progress flow.
        val liveEdge = getLiveEdge(playbackSession.dataSource.timeline)
        // Example: if the next airing ends at 11:00:00 and the live edge is at 11:05:00, the live
        // airing is treated as started instead.
        val startedAiring = if (liveEdge > nextAiring.scheduleEnd.millis) {
            logDebug { "live edge ${liveEdge.toLocalTimeZone()} is in a future program (after the next airing end: ${nextAiring.scheduleEnd.toLocalTimeZone()}), skipping to the live airing instead" }
            liveAiring
        } else {
            nextAiring
        }

        // Used only for the log below; the actual check follows through authorizeAiringWithRetry.
        val playbackRights = cache.getCachedRights(startedAiring)
        val playbackRightsState = when (playbackRights) {
            is MediaAccessRights.Granted -> "granted"
            is MediaAccessRights.Denied -> "denied"
            is MediaAccessRights.Undetermined, null -> "undetermined"
        }

        logDebug {
            """
                    |program boundary crossed:
                    |ended: ${endedAiring.airingId} allowStartover: ${endedAiring.allowStartover} ->
                    |started: ${startedAiring.airingId} allowStartover:${startedAiring.allowStartover},
                    |playback rights $playbackRightsState on new airing, start:${startedAiring.scheduleStart.toLocalTimeZone()}
            """.trimMargin()
        }

        // Ended is emitted before started, so listeners see the old program close first.
        notifyProgramEnded(endedAiring)
        notifyProgramStarted(startedAiring)

        if (!startedAiring.allowStartover) {
            logDebug { "started airing does not allow startover, seeking to live edge" }
            // Position 0 with GoToLive moves playback to the live edge, since the new airing
            // cannot be watched from its start.
            playbackSession.seek(0L, SeekCause.GoToLive, isPlaying())
        }

        // If rights are already cached, authorizeAiring returns them without applying this delay.
        val delayMillis = Random.nextLong(config.shortRightsCheckDelaySecs + 1).seconds.inWholeMilliseconds
        // After the boundary, retries are capped at maxRetryCount. Denied or undetermined rights end
        // in an error state and cancel pending jobs.
        when (val rights = authorizeAiringWithRetry(startedAiring, delayMillis, RetryLimit.Fixed)) {
            is FinalMediaAccessRights.Denied -> onAccessDenied(rights.denied, startedAiring)
            is FinalMediaAccessRights.Granted -> onProgramBoundaryCrossedWithGranted(endedAiring, startedAiring, rights.granted)
        }
    }

    /**
     * The playhead is one program behind live: current stays on the ended airing and the live
     * airing becomes next, which is also the one authorized.
     */
    private fun onCurrentAiringIsTheEndedAiring(endedAiring: AiringState, liveAiring: AiringState, upcomingAiring: AiringState): ProgramsUpdate {
        logDebug { "current airing ${endedAiring.airingId} has ended according to the channel update, so we are on a delayed program" }
        // Calls that omit entitled take it from the cache at call time.
        updateProgramInfo(airing = endedAiring, playState = ProgramPlayState.Playing, entitled = true, hasEnd = true)
        updateProgramInfo(airing = liveAiring, playState = ProgramPlayState.Scheduled, hasEnd = null)
        updateProgramInfo(airing = upcomingAiring, playState = ProgramPlayState.Scheduled, hasEnd = null)

        return ProgramsUpdate(currentAiring = endedAiring, nextAiring = liveAiring)
    }

    /**
     * Playback is at live, so the upcoming airing becomes next and is the one authorized.
     */
    private fun onCurrentAiringIsTheLiveAiring(liveAiring: AiringState, nextAiring: AiringState): ProgramsUpdate {
        logDebug { "current airing is the live airing" }
        updateProgramInfo(airing = liveAiring, playState = ProgramPlayState.Playing, entitled = true, hasEnd = false)
        updateProgramInfo(airing = nextAiring, playState = ProgramPlayState.Scheduled, hasEnd = null)

        return ProgramsUpdate(currentAiring = liveAiring, nextAiring = nextAiring)
    }

    private fun onCurrentAiringNotFoundInChannelUpdate(liveAiring: AiringState, upcomingAiring: AiringState, currentAiring: AiringState): ProgramsUpdate {
        // The previous next airing is kept as the boundary target, while the live airing is
        // authorized instead, since the next airing is no longer listed in the update.
        logDebug { "current airing does not appear in the channel update, we are on a delayed program, at least 2 programs behind the live program" }

        // The placeholder spans from the current airing's end to the live airing's start.
        val prevNextAiring = nextAiring ?: AiringState(
            airingId = "missing_next_airing",
            scheduleStart = currentAiring.scheduleEnd,
            scheduleEnd = liveAiring.scheduleStart
        ).also {
            logWarn { "previous value of next airing is null, using a placeholder airing to bridge the gap until the live airing" }
        }
        // The current airing is kept as Playing but marked with an end, since the broadcast has
        // moved past it.
        updateProgramInfo(airing = currentAiring, playState = ProgramPlayState.Playing, entitled = true, hasEnd = true)
        updateProgramInfo(airing = liveAiring, playState = ProgramPlayState.Scheduled, hasEnd = null)
        updateProgramInfo(airing = upcomingAiring, playState = ProgramPlayState.Scheduled, hasEnd = null)

        return ProgramsUpdate(currentAiring = currentAiring, nextAiring = prevNextAiring, airingToAuthorize = liveAiring)
    }

    /**
     * Seeds the map and marks the live airing as granted, so the program already playing is not
     * re-authorized.
     */
    private fun onFirstChannelUpdate(programDateTime: Long, liveAiring: AiringState, nextAiring: AiringState): ProgramsUpdate {
        logDebug { "on first channel update" }
        airingIdToProgramInfo[nextAiring.airingId] = nextAiring.toProgramInfo(ProgramPlayState.Scheduled, entitled = false, hasEnd = false)
        airingIdToProgramInfo[liveAiring.airingId] = liveAiring.toProgramInfo(ProgramPlayState.Playing, entitled = true, hasEnd = false)
        cache.insertGrantedRightsForInitialAiring(liveAiring)
        // Example: live starting at 10:00:00 with the playhead at 09:58:00 gives a StartOver seek
        // with position 120000 when startover is allowed; otherwise playback goes to the live
        // edge.
        if (programDateTime < liveAiring.scheduleStart.millis) {
            if (liveAiring.allowStartover) {
                logDebug { "pdt is before the initial live airing start and startover is allowed, seeking to the live airing start: position = ${liveAiring.scheduleStart.millis - programDateTime}" }
                playbackSession.seek(
                    liveAiring.scheduleStart.millis - programDateTime,
                    SeekCause.StartOver,
                    isPlaying()
                )
            } else {
                logDebug { "pdt is before the initial live airing start, but startover is not allowed, seeking to live edge" }
                playbackSession.seek(0L, SeekCause.GoToLive, isPlaying())
            }
        }

        return ProgramsUpdate(currentAiring = liveAiring, nextAiring = nextAiring)
    }

    /**
     * After a granted crossing, this sends the rollover notice, refreshes telemetry, and moves
     * current to the started airing.
     */
    private fun onProgramBoundaryCrossedWithGranted(endedAiring: AiringState, startedAiring: AiringState, rights: MediaAccessRights.Granted) {
        val endingAvailId = getEndingAvailId(endedAiring)

        if (endingAvailId != null) {
            playbackSession.notifyRollover(RolloverNotification(endingAvailId, rights.availId))
        } else {
            logError { "Failed to get ending availId for airing: ${endedAiring.airingId}, skipped notifyRollover" }
        }

        updateTrackingMap(rights)

        currentAiring = startedAiring
        // Null until the next channel update supplies a new next airing.
        nextAiring = null
    }

    private fun onProgramsUpdated(liveAiring: AiringState, upcomingAiring: AiringState, endedAiring: AiringState, currentAiring: AiringState): ProgramsUpdate {
        // Cleared first so the map holds only the airings handled for this update.
        airingIdToProgramInfo.clear()
        // The ended id is checked before the live id; any other id means playback is at least two
        // programs behind.
        return when (currentAiring.airingId) {
            endedAiring.airingId -> onCurrentAiringIsTheEndedAiring(endedAiring, liveAiring, upcomingAiring)
            liveAiring.airingId -> onCurrentAiringIsTheLiveAiring(liveAiring = liveAiring, nextAiring = upcomingAiring)
            else -> onCurrentAiringNotFoundInChannelUpdate(liveAiring, upcomingAiring, currentAiring)
        }
    }

    private fun slidingWindowToDebugString(timeline: TimelineInfo): String {
        // Shows the window from its start to the live edge in local time.
        return "[${timeline.zeroPositionProgramDateTime.toLocalTimeZone()}, ${getLiveEdge(timeline).toLocalTimeZone()}]"
    }

    private fun AiringState.toDebugString(): String {
        val startString = scheduleStart.toLocalTimeZone()
        val endString = scheduleEnd.toLocalTimeZone()
        return "[start:$startString end:$endString allowStartover: $allowStartover, id: $airingId, pccId:$pccAiringId]"
    }

    /**
     * The start position is relative to the current data source timeline; the stored scheduleStart
     * lets getPrograms recompute it later.
     */
    private fun AiringState.toProgramInfo(programPlayState: ProgramPlayState, hasEnd: Boolean = false, entitled: Boolean = true): ProgramInfoWithAiringStartDate {
        val programInfo = ProgramInfo(
            id = alid.id,
            startPosition = scheduleStart.millis - playbackSession.dataSource.timeline.zeroPositionProgramDateTime,
            duration = scheduleEnd.millis - scheduleStart.millis,
            hasEnd = hasEnd,
            entitled = entitled,
            availId = avails.firstOrNull()?.id ?: "",
            seekRange = if (allowStartover) SeekRange.StartOver else SeekRange.NoSeek,
            programPlayState = programPlayState,
            externalId = ProgramExternalId(pccAiringId),
            pccAiringId = pccAiringId,
            allowStartover = allowStartover,
        )
        return ProgramInfoWithAiringStartDate(programInfo, scheduleStart)
    }

    /**
     * Null playState or hasEnd keeps the existing stored values, or falls back to Scheduled and no
     * end when the airing is not yet in the map.
     */
    private fun updateProgramInfo(
        airing: AiringState,
        playState: ProgramPlayState? = null,
        hasEnd: Boolean? = null,
        entitled: Boolean = cache.getCachedRights(airing) is MediaAccessRights.Granted,
    ) {
        val existing = airingIdToProgramInfo[airing.airingId]

        val programInfoWithStartDate =
            if (existing == null || existing.programInfo == null) {
                airing.toProgramInfo(entitled = entitled, hasEnd = hasEnd ?: false, programPlayState = playState ?: ProgramPlayState.Scheduled)
            } else {
                airing.toProgramInfo(entitled = entitled, hasEnd = hasEnd ?: existing.programInfo.hasEnd, programPlayState = playState ?: existing.programInfo.programPlayState)
            }

        // Always stores and emits, even when nothing changed.
        notifyProgramProgress(airing, programInfoWithStartDate)
    }

    private fun updateTrackingMap(rights: MediaAccessRights.Granted) {
        (rights.playbackRights.tracking[MediaAnalyticsKey.conviva] as Map<String, Any>?)?.let {
            playbackSession.updateTelemetryParameters(
                PlaybackSession.TelemetryParameters(
                    convivaUpdateParameters = PlaybackSession.ConvivaUpdateParameters(
                        custom = it.mapValues { e -> e.value.toString() }
                    )
                )
            )
        }

        (rights.playbackRights.tracking[MediaAnalyticsKey.qoe] as Map<String, Any>?)?.let {
            // The QoE block is forwarded only when the tracking map contains it.
            it["programBoundaryInfoBlock"]?.let { boundaryInfo ->
                playbackSession.updateTelemetryParameters(
                    PlaybackSession.TelemetryParameters(
                        pqoeUpdateParameters = PlaybackSession.PqoeUpdateParameters(
                            programBoundaryInfoBlock = boundaryInfo.toString()
                        )
                    )
                )
            }
        }
    }

    @VisibleForTesting
    internal suspend fun authorizeAiringWithRetry(airing: AiringState, initialDelay: Long, retryLimit: RetryLimit): FinalMediaAccessRights {
        var rights: MediaAccessRights? = authorizeAiring(airing, initialDelay).getOrNull()
        logDebug { "authorizeAiringWithRetry for airing: ${airing.airingId}, initial rights: $rights" }

        if (rights != null && rights !is MediaAccessRights.Undetermined) {
            return toFinalRights(rights, airing)
        }

        // Counts retry checks, including the final check that refuses another attempt.
        var attempts = 0
        // counts the attempt and tells whether another one is allowed for the given retry limit
        val allowRetry: suspend () -> Boolean = {
            attempts++
            when (retryLimit) {
                // Example: with maxRetryCount 3, checks 1 to 3 allow a retry and check 4 refuses,
                // so up to four requests run and the log reports 4 attempts.
                RetryLimit.Fixed -> attempts <= config.maxRetryCount
                RetryLimit.UntilProgramBoundary -> {
                    // Suspends for a timeline, then allows a retry only while the absolute
                    // playhead is before the airing start.
                    val timeline = getTimelineOnce()
                    timeline.zeroPositionProgramDateTime + timeline.playheadPosition < airing.scheduleStart.millis
                }
            }
        }
        var throwable: Throwable? = null

        while ((rights == null || rights is MediaAccessRights.Undetermined) && allowRetry()) {
            logDebug { "retrying to authorize airing: ${airing.airingId}, retry attempt: $attempts" }
            // Each retry waits a random 0 to retryDelaySecs whole seconds.
            val delayMillis = Random.nextLong(config.retryDelaySecs + 1).seconds.inWholeMilliseconds
            val result = authorizeAiring(airing, delayMillis)
            rights = result.getOrNull()
            // Holds only the latest attempt's error, or null if that attempt succeeded.
            throwable = result.exceptionOrNull()
        }

        return toFinalRights(rights, airing, throwable)
            .let {
                logDebug { "final rights for airing: ${airing.airingId}, total attempts: $attempts, granted: ${it.rights is MediaAccessRights.Granted}" }
                // The final outcome is cached, so a later authorizeAiring for this airing returns
                // it without a request.
                cache.cacheRights(airing, it.rights)
                it
            }
    }

    @VisibleForTesting
    internal fun cancelAwaitCrossProgramBoundaryJob() {
        awaitCrossProgramBoundaryJob?.cancel()
        // Set to null so a later cancel call does nothing.
        awaitCrossProgramBoundaryJob = null
    }

    @VisibleForTesting
    internal fun cancelPendingJobs() {
        // Cancels both the boundary wait and the authorize job.
        cancelAwaitCrossProgramBoundaryJob()
        authorizeJob?.cancel()
        authorizeJob = null
    }

    /**
     * Replaced on each channel update; it runs the wait and then the crossing handling.
     */
    private var awaitCrossProgramBoundaryJob: Job? = null

    /**
     * Holds the Deferred from asyncAuthorizeAiring; null forces a new one on the next channel
     * update.
     */
    private var authorizeJob: Job? = null

    /**
     * Keeps the airing start alongside the program info so start positions can be rebuilt against
     * a later timeline.
     */
    internal data class ProgramInfoWithAiringStartDate(
        val programInfo: ProgramInfo,
        val scheduleStart: DateTime,
    )

    /**
     * airingToAuthorize equals nextAiring unless the current airing is missing from the update, in
     * which case the live airing is authorized.
     */
    internal data class ProgramsUpdate(
        val currentAiring: AiringState,
        val nextAiring: AiringState,
        val airingToAuthorize: AiringState = nextAiring,
    )

    internal enum class RetryLimit {
        Fixed,
        UntilProgramBoundary,
    }

    /**
     * Undetermined or missing rights become a denial built from the airing and the last error.
     */
    internal fun toFinalRights(rights: MediaAccessRights?, airing: AiringState, throwable: Throwable? = null) = when(rights) {
        is MediaAccessRights.Granted -> FinalMediaAccessRights.Granted(rights)
        is MediaAccessRights.Denied -> FinalMediaAccessRights.Denied(rights)
        is MediaAccessRights.Undetermined, null -> FinalMediaAccessRights.Denied(rights.toDenied(airing, throwable))
    }

    /**
     * Only two outcomes, so the when in onCrossProgramBoundary needs no else branch.
     */
    sealed class FinalMediaAccessRights(val rights: MediaAccessRights) {
        data class Granted(val granted: MediaAccessRights.Granted): FinalMediaAccessRights(granted)
        data class Denied(val denied: MediaAccessRights.Denied): FinalMediaAccessRights(denied)
    }

    /**
     * Start positions are recomputed against the given timeline; the list follows the map's
     * iteration order, not schedule order.
     */
    fun getPrograms(timeline: TimelineInfo): List<ProgramInfo> {
        val pdt = timeline.zeroPositionProgramDateTime
        return airingIdToProgramInfo.values
            .map { it.programInfo.copy(startPosition = (it.scheduleStart.millis - pdt)) }
    }

    fun updateAuthorization(data: AuthorizationData) {
        logDebug { "update authorization type:${data.source}" }
        // Goes to whichever flow is current; replay keeps the latest value for a request already
        // waiting or about to start.
        authorizationDataFlow.tryEmit(data)
    }

    fun setTveAuth(isTveAuth: Boolean) {
        logDebug { "setting TVE auth to: $isTveAuth" }
        // Takes effect on the next authorizeAiring call; a request already waiting keeps its path.
        this.isTveAuth = isTveAuth
    }
}
