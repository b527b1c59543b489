package com.evtetec.dmp.sgai.amp.data

/** The main content's timeline, apart from inserted breaks. */
interface PlaybackTimelineManager {
    fun getDurationMs(): Long
    fun getPositionMs(): Long
}
