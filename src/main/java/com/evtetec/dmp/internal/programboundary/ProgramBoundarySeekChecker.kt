/*
 * Decides whether a seek may go backwards and clamps seek targets to the seekable part of the
 * program under the playhead. Each lookup rebuilds the program list from the injected data source,
 * turning start positions and durations into program date time, then picks the program holding the
 * playhead's program date time. SeekableRange gives that program's seekable start. Start-over
 * seeks jump to that start, scrub and skip seeks are clamped to run from it to shortly before the
 * program's end, and canSeek lets every forward seek through but checks backward ones against the
 * same start.
 */
package com.evtetec.dmp.internal.programboundary

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekableRange
import com.evtetec.dmp.TimelineInfo
import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import javax.inject.Provider

/**
 * The provider is asked for the data source each time the program list is built, and isLive, false
 * by default, is read on each seekable-start calculation.
 */
class ProgramBoundarySeekChecker(
    private val dataSourceProvider: Provider<PlaybackSessionDataSource>,
    private val isLive: () -> Boolean = { false },
) {

    // Causes other than StartOver, Scrub and Skip return seekPosition unchanged.
    fun calculatePosition(cause: SeekCause, timeline: TimelineInfo, seekPosition: Long): Long {
        return when (cause) {
            SeekCause.StartOver -> calculateStartOverPosition(timeline, seekPosition)
            SeekCause.Scrub, SeekCause.Skip -> calculateScrubPosition(timeline, seekPosition)
            else -> seekPosition
        }
    }

    fun canSeek(timeline: TimelineInfo, to: Long): Boolean {
        logVerbose { "canSeek from=${timeline.playheadPosition} to=$to" }
        // A target after the playhead passes without any program lookup; a target equal to the
        // playhead is treated as backward.
        if (isForwardSeek(timeline.playheadPosition, to)) {
            return true
        }

        val programAtPlayhead = getCurrentProgramRelativeToPlayhead(timeline) ?: run {
            logVerbose {
                "canSeek getCurrentProgramRelativeToPlayhead not found timeline.playheadPositionInProgramDateTime=${timeline.playheadPositionInProgramDateTime.toLocalTimeZone()} programs=${getPrograms()}"
            }
            // With no program at the playhead, a backward seek is refused.
            return false
        }
        val programSeekableStart = calculateSeekableStart(timeline, programAtPlayhead)
        // Program bounds are in program date time, so the player position is shifted by the zero
        // position before the bounds check.
        val toInProgMillis = to + timeline.zeroPositionProgramDateTime
        // A seek is refused before the seekable start, or when start-over is off and the target is
        // still inside the playhead's program, bounds included.
        val result = if (to < programSeekableStart) false else if (!programAtPlayhead.allowStartover && isWithinProgram(
                toInProgMillis,
                programAtPlayhead,
            )
        ) false else true

        logVerbose {
            "canSeek result=$result programAtPlayhead=$programAtPlayhead to=$to programSeekableStart=$programSeekableStart timeline.zeroPositionProgramDateTime=${timeline.zeroPositionProgramDateTime.toLocalTimeZone()} programSeekableStart=$programSeekableStart to < programSeekableStart=${to < programSeekableStart}"
        }

        return result
    }

    private fun calculateScrubPosition(timeline: TimelineInfo, seekPosition: Long): Long {
        val program = getCurrentProgramRelativeToPlayhead(timeline) ?: run {
            logVerbose { "calculateScrubPosition return seekPosition=$seekPosition program not found" }
            // Without a program the position is returned unclamped.
            return seekPosition
        }
        // The end minus BOUNCE_BACK_FROM_END_MS is raised to the seekable start when it falls
        // below it, so the range is never empty. The program's end is shifted from program date
        // time to a player position, as the seekable start is.
        val seekableStart = calculateSeekableStart(timeline, program)
        // Example: zero position 10000 and a program from 10000 to 70000 give an upper bound of
        // 70000 - 10000 - 5000 = 55000, so with seekable start 0 a scrub to 58000 lands on 55000.
        return seekPosition.coerceIn(
            seekableStart,
            (program.scheduleEndMillis - timeline.zeroPositionProgramDateTime - BOUNCE_BACK_FROM_END_MS)
                .coerceAtLeast(seekableStart),
        ).also { position ->
            logVerbose { "calculateScrubPosition seekPosition:$seekPosition return position: $position" }
        }
    }

    @OptIn(UnstableApi::class)
    private fun calculateSeekableStart(timeline: TimelineInfo, program: ProgramInfoForSeekEnforcement): Long {
        val programStartPosition = calculateProgramStartPosition(program, timeline)

        logVerbose {
            "calculateSeekableStart " +
                "windowPosition: ${timeline.windowPosition}" +
                " recordingOffsetPositionMs: ${timeline.recordingOffsetPositionMs}" +
                " sessionStartMs: ${timeline.sessionStartMs}" +
                ", programStartPosition: $programStartPosition" +
                ", startover: ${program.allowStartover}"
        }

        // Missing window position, recording offset and session start are passed as 0.
        return SeekableRange.calculateSeekableStart(
            isLive(),
            program.allowStartover,
            timeline.windowPosition ?: 0L,
            programStartPosition,
            timeline.recordingOffsetPositionMs ?: 0L,
            timeline.sessionStartMs ?: 0L,
        )
    }

    private fun calculateProgramStartPosition(program: ProgramInfoForSeekEnforcement, timeline: TimelineInfo): Long {
        // A program that began before the zero position starts at player position 0; e.g. start
        // 8000 with zero 10000 gives -2000, raised to 0.
        return (program.scheduleStartMillis - timeline.zeroPositionProgramDateTime).coerceAtLeast(0L)
    }

    private fun calculateStartOverPosition(timeline: TimelineInfo, fallbackPosition: Long): Long {
        val programAtPlayhead = getCurrentProgramRelativeToPlayhead(timeline) ?: run {
            logVerbose {
                "calculateStartOverPosition return fallbackPosition=$fallbackPosition program not found timeline.playheadPositionInProgramDateTime=${timeline.playheadPositionInProgramDateTime.toLocalTimeZone()} programs=${getPrograms()}"
            }
            return fallbackPosition
        }
        // The requested position is ignored once a program is found; the seek always goes to its
        // seekable start.
        return calculateSeekableStart(
            timeline,
            programAtPlayhead,
        ).also { position ->
            logVerbose {
                "calculateStartOverPosition return startPosition=$position programAtPlayhead.allowStartover=${programAtPlayhead.allowStartover}"
            }
        }
    }

    private fun isForwardSeek(from: Long, to: Long): Boolean = to > from

    private fun getCurrentProgramRelativeToPlayhead(timeline: TimelineInfo): ProgramInfoForSeekEnforcement? {
        return findProgramAtTime(timeline.playheadPositionInProgramDateTime)
    }

    // The first match in list order wins, so a time equal to one program's end and the next one's
    // start picks the earlier listed program.
    private fun findProgramAtTime(dateTime: Long): ProgramInfoForSeekEnforcement? = getPrograms().find { program ->
        isWithinProgram(dateTime, program)
    }

    private fun isWithinProgram(position: Long, program: ProgramInfoForSeekEnforcement): Boolean {
        val start = program.scheduleStartMillis
        val end = program.scheduleEndMillis
        return position in start..end
    }

    private fun getPrograms(): List<ProgramInfoForSeekEnforcement> {
        val dataSource = dataSourceProvider.get()
        // The zero position comes from the data source's own timeline, not from the TimelineInfo
        // passed to the public methods.
        val recordingStartedAt = dataSource.timeline.zeroPositionProgramDateTime
        return dataSource.programs.map { program ->
            ProgramInfoForSeekEnforcement(
                scheduleStartMillis = program.startPosition + recordingStartedAt,
                scheduleEndMillis = program.startPosition + recordingStartedAt + (program.duration ?: 0L),
                allowStartover = program.allowStartover,
            )
        }
    }

    // Sends the message at verbose level to every installed logger that accepts this class's tag;
    // the message is only built when at least one logger accepts it.
    private inline fun logVerbose(message: () -> String) {
        val level = LogLevel2.VERBOSE
        if (Logger2.isInstalled()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val text = message()
                loggers.forEach { it.log(level, tag, text) }
            }
        }
    }

    companion object {
        /**
         * Margin in milliseconds that scrubs and skips stay short of the program's end.
         */
        const val BOUNCE_BACK_FROM_END_MS = 5000L
    }
}
