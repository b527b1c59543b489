/*
 * Measures content played continuously after activate() and signals when it passes
 * gracePeriodThreshold. Callers feed playhead positions through update(); only forward steps under
 * 2000 ms accumulate, so seeks and backward jumps are not counted. The first update that pushes
 * the total past the threshold emits that position on onGracePeriodExit().
 */
package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.util.AdsLogger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GracePeriodHandler(private val gracePeriodThreshold: Long) {

    private val gracePeriodExit = PublishSubject.create<Long>()

    private var lastPosition: Long = -1
    private var continuousContentPlayedTime: Long = 0
    private var isActivated: Boolean = false

    fun activate() {
        AdsLogger.d { "activate" }
        isActivated = true
        // lastPosition is kept here, so the first step after activation is measured from the last
        // position seen while inactive.
        continuousContentPlayedTime = 0
    }

    fun isInGracePeriod(): Boolean {
        return isActivated && continuousContentPlayedTime <= gracePeriodThreshold
    }

    fun onGracePeriodExit(): Observable<Long> {
        return gracePeriodExit.hide()
    }

    fun reset() {
        AdsLogger.d { "reset" }
        continuousContentPlayedTime = 0
        isActivated = false
        lastPosition = -1
    }

    fun update(newPosition: Long) {
        if (!isActivated) {
            lastPosition = newPosition
            return
        }

        if (isInGracePeriod().not()) {
            lastPosition = newPosition
            return
        }

        if (lastPosition < 0) {
            lastPosition = newPosition
            return
        }

        if (newPosition < lastPosition) {
            lastPosition = newPosition
            AdsLogger.d { "update, seek backward" }
            return
        }

        val delta = newPosition - lastPosition

        // Larger jumps are treated as seeks and do not count as continuous playback
        if (delta < DEFAULT_INTERVAL_THRESHOLD) {
            continuousContentPlayedTime += delta
            if (isInGracePeriod().not()) {
                // Emits at most once per activation, because after this isInGracePeriod() is false
                // and later updates return at the second check.
                gracePeriodExit.onNext(newPosition)
            }
        }

        lastPosition = newPosition
    }

    companion object {
        private const val DEFAULT_INTERVAL_THRESHOLD = 2_000L
    }
}
