/*
 * Break session that relays break lifecycle callbacks onto its inherited streams. Its timeline
 * manager defaults to a MediaXTimelineManager built from the break's id. onStarted emits that same
 * manager, which a subscriber such as AmpManager stores until the break ends.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import unnamed.BreakData
import unnamed.BreakSession
import unnamed.BreakTimelineManager

class MediaXBreakSession(
    override val breakData: BreakData,
    private val timelineManager: BreakTimelineManager = MediaXTimelineManager(breakId = breakData.breakId)
) : BreakSession() {
    override fun endAt(maxDurationMs: Long) {
        TODO("Not yet implemented")
    }

    @Keep
    fun onCanceled() {
        canceled.onNext(Unit)
    }

    @Keep
    fun onEnded() {
        ended.onNext(Unit)
    }

    @Keep
    fun onStarted() {
        started.onNext(timelineManager)
    }

    @Keep
    fun onUpdated(duration: Int) {
        updated.onNext(duration.toLong())
    }
}
