/*
 * Reads playback position and duration in milliseconds from the native library for the timeline
 * named by id, with the boolean flag choosing relative or absolute values; nothing is cached, so
 * every read calls into native code.
 */
package com.jalvivik.nve.player.mel

import unnamed.BreakTimelineManager

class MediaXTimelineManager(private val id: String) : BreakTimelineManager {

    companion object {
        /**
         * Runs once, when the companion is first initialized, so the native functions below are
         * bound before any of them is called.
         */
        init {
            System.loadLibrary("jni_mediax_player")
        }

        @JvmStatic
        external fun nGetDurationMs(id: String, isAbsolute: Boolean): Long
        @JvmStatic
        external fun nGetPositionMs(id: String, isAbsolute: Boolean): Long
    }

    // all sane durations & positions would be in milliseconds
    override fun getRelativePositionMs(): Long = nGetPositionMs(id, false)
    override fun getRelativeDurationMs(): Long = nGetDurationMs(id, false)

    val absolutePositionMs: Long
        get() = nGetPositionMs(id, true)
    val absoluteDurationMs: Long
        get() = nGetDurationMs(id, true)
}
