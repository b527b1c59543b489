/*
 * Turns airing updates from the event edge client into program start, end and change events on the
 * session's shared event flow. Three coroutines started at construction each subscribe to the
 * airing updates on their own. One waits for the playhead to reach the start of a playing airing,
 * and one waits for it to reach the end of a PostTune or Complete airing. The third emits a change
 * event whenever a new update differs from the last. That last update is held in one field, which
 * also backs getPrograms.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.SeekRange
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.eventedge.AiringUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.joda.time.DateTime
import unnamed.Logger2
import unnamed.LogLevel2
import unnamed.LogTags

/**
 * Collection starts inside the constructor, so each collector lives only as long as the given
 * scope.
 */
@PlaybackSessionScope
class LiveEventAiringUpdateChecker(
    scope: CoroutineScope,
    private val eventEdgeClient: EventEdgeClient,
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
) {
    /**
     * Only the third collector in init writes this field. It stays null until the first airing
     * update arrives, and until then getPrograms returns an empty list.
     */
    private var currentAiringUpdate: AiringUpdate? = null

    init {
        // The start and end collectors each complete after at most one event, so each instance
        // reports at most one program start and one program end.
        scope.launch {
            setUpProgramStartFlow().collect()
        }

        scope.launch {
            setUpProgramEndFlow().collect()
        }

        // The first update always counts as changed because it is compared with null. A later
        // update equal to the stored one emits nothing.
        scope.launch {
            airingUpdateFlow()
                .map { update ->
                    val changed = currentAiringUpdate != update
                    currentAiringUpdate = update
                    changed
                }
                .collect { changed ->
                    if (changed) emitProgramsChanged()
                }
        }
    }

    /**
     * cancellable makes each emission check whether the collecting coroutine was cancelled.
     */
    private fun airingUpdateFlow() = eventEdgeClient.eventFlow
        .filterIsInstance<EventEdgeEvent.AiringUpdateEvent>()
        .map { it.update }
        .cancellable()

    private fun playheadDateTimeFlow() = events
        .filterIsInstance<PlayheadUpdateEvent>()
        .filter {
            // Only playhead updates that end a stall caused by a seek, or replay-mode live
            // playheads, are passed on. No other playhead event can trigger a start or end.
            it.playerEvent.isEndOfStallFromSeek ||
                it.playerEvent is PlaybackEvent.LiveEventPlayheadReplayMode
        }
        .map { it.playerEvent.timelineState.playheadMs }

    private suspend fun playheadToDebugString(): DateTime = playheadDateTimeFlow().first()
        .toLocalTimeZone()

    private fun setUpProgramStartFlow() =
        airingUpdateFlow()
            .filter { it.playState != ProgramPlayState.PostTune && it.playState != ProgramPlayState.Complete }
            .onEach {
                // The message is built only when at least one logger accepts DEBUG for this tag,
                // and beforeLog is called just before it is sent. Every log block below follows
                // the same pattern.
                val level = LogLevel2.DEBUG
                if (Logger2.hasLoggers()) {
                    val tag = LogTags.tagOf(this@LiveEventAiringUpdateChecker)
                    val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger2.beforeLog()
                        val message = "Airing state is playing, PDT: ${it.toDebugString()}"
                        loggers.forEach { logger -> logger.log(level, tag, message) }
                    }
                }
            }
            // Waits until the playhead reaches the scheduled start of the airing.
            .flatMapLatest { update ->
                playheadDateTimeFlow()
                    .filter { it >= update.scheduleStart.millis }
                    .map { update }
            }
            .take(1)
            .onEach {
                val level = LogLevel2.DEBUG
                if (Logger2.hasLoggers()) {
                    val tag = LogTags.tagOf(this@LiveEventAiringUpdateChecker)
                    val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger2.beforeLog()
                        val message = "Emitting program started for: ${it.toDebugString()}"
                        loggers.forEach { logger -> logger.log(level, tag, message) }
                    }
                }
                // Runs at most once, for the first update whose start threshold the playhead
                // reached, because take(1) completes the flow after it.
                emitProgramStarted(it)
            }
            // Errors only end this flow; they are not passed on to the scope.
            .catch { }

    private fun emitProgramStarted(airingUpdate: AiringUpdate) {
        // tryEmit does not suspend and its result is not checked, so the event is not delivered if
        // the shared flow cannot take it at once.
        events.tryEmit(PlaybackSessionEvent.ProgramStartedEvent(airingUpdate.toProgramInfo()))
    }

    /**
     * Keeps only PostTune or Complete updates and compares the playhead with scheduleEnd. Through
     * flatMapLatest, a newer matching update replaces the wait on the previous one.
     */
    private fun setUpProgramEndFlow() =
        airingUpdateFlow()
            .filter { it.playState == ProgramPlayState.PostTune || it.playState == ProgramPlayState.Complete }
            .onEach {
                val level = LogLevel2.DEBUG
                if (Logger2.hasLoggers()) {
                    val tag = LogTags.tagOf(this@LiveEventAiringUpdateChecker)
                    val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger2.beforeLog()
                        val message = "Airing state is ${it.playState}, PDT: ${it.toDebugString()}"
                        loggers.forEach { logger -> logger.log(level, tag, message) }
                    }
                }
            }
            // Waits until the playhead reaches the scheduled end of the airing.
            .flatMapLatest { update ->
                playheadDateTimeFlow()
                    .filter { it >= update.scheduleEnd.millis }
                    .map { update }
            }
            .take(1)
            .onEach {
                val level = LogLevel2.DEBUG
                if (Logger2.hasLoggers()) {
                    val tag = LogTags.tagOf(this@LiveEventAiringUpdateChecker)
                    val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger2.beforeLog()
                        val message = "Emitting program ended for: ${it.toDebugString()}"
                        loggers.forEach { logger -> logger.log(level, tag, message) }
                    }
                }

                emitProgramEnded(it)
            }
            // Errors only end this flow; they are not passed on to the scope.
            .catch { }

    private fun emitProgramEnded(airingUpdate: AiringUpdate) {
        events.tryEmit(PlaybackSessionEvent.ProgramEndedEvent(airingUpdate.toProgramInfo()))
    }

    /**
     * The message reads the stored field rather than a parameter, so it relies on the collector in
     * init having assigned currentAiringUpdate first.
     */
    private fun emitProgramsChanged() {
        val level = LogLevel2.DEBUG
        if (Logger2.hasLoggers()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { logger -> logger.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "Emitting programs changed event: ${currentAiringUpdate?.toDebugString()}"
                loggers.forEach { logger -> logger.log(level, tag, message) }
            }
        }
        // The event carries no payload.
        events.tryEmit(PlaybackSessionEvent.ProgramsChangedEvent)
    }

    /**
     * Offsets are relative to pdt, which by default comes from a fresh TimelineInfo fetched from
     * the provider on each call. With scheduleStart 1,000,000, scheduleEnd 1,300,000 and pdt
     * 400,000, the second argument is 600,000 and the third is 300,000. The fourth argument is
     * true only for PostTune or Complete. An airing with no avails gets an empty string, and
     * allowStartover chooses StartOver over NoSeek.
     */
    internal fun AiringUpdate.toProgramInfo(
        pdt: Long = timelineInfoProvider.get().zeroPositionProgramDateTime,
    ): ProgramInfo =
        ProgramInfo(
            alid.id,
            scheduleStart.millis - pdt,
            scheduleEnd.millis - scheduleStart.millis,
            playState == ProgramPlayState.PostTune || playState == ProgramPlayState.Complete,
            true,
            avails.firstOrNull()?.id ?: "",
            playState,
            ProgramExternalId(pccAiringId),
            pccAiringId,
            allowStartover,
            if (allowStartover) SeekRange.StartOver else SeekRange.NoSeek,
        )

    /**
     * Uses the given timeline's zero position instead of the provider's. Returns one ProgramInfo
     * for the stored update, or an empty list before any update has arrived.
     */
    fun getPrograms(timelineInfo: TimelineInfo) =
        currentAiringUpdate
            ?.let { listOf(it.toProgramInfo(timelineInfo.zeroPositionProgramDateTime)) } ?: listOf()
}
