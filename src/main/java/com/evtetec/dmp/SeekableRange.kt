package com.evtetec.dmp

/**
 * Where the seekable part of a program begins, in player positions.
 */
public object SeekableRange {
    /**
     * The earliest position a viewer may seek back to within a program: not before the program's
     * start, the recording's start or (live) the start of the live window. A live program without
     * startover is further held to the point where the session joined it.
     */
    public fun calculateSeekableStart(
        isLive: Boolean,
        allowStartover: Boolean,
        windowPosition: Long,
        programStartPosition: Long,
        recordingOffsetPositionMs: Long,
        sessionStartMs: Long,
    ): Long {
        val earliest = maxOf(programStartPosition, recordingOffsetPositionMs, if (isLive) windowPosition else 0L)
        return if (isLive && !allowStartover) maxOf(earliest, sessionStartMs) else earliest
    }
}
