/*
 * Checks ExcessiveAdBufferTimeoutDelegate with a 5_000 ms timeout on a TestScope's virtual clock.
 * Rebuffering outside a break starts no timer, recovery to Playing inside a break cancels the
 * timer, and a stall in a break that lasts past the timeout calls the skip callback exactly once.
 * Each emit is followed by runCurrent, so the delegate's collector handles the event before
 * virtual time is advanced.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ExcessiveAdBufferTimeoutDelegateTest {

    /**
     * A 15 s ad creative; its BreakContentStartedEvent is what puts the delegate inside a break.
     */
    private val ad = BreakContentInfo(
        "ad1", BreakContentType.AdServiceContent, BreakContentSubtype.VideoCreative, 0, 15_000,
        null, emptyList(), false, emptyList(), null, null, null, null, null,
    )

    @Test
    fun rebufferingInABreakPastTheTimeoutSkipsThePodOnlyOnce() {
        val scope = TestScope()
        // extraBufferCapacity lets tryEmit buffer the event instead of failing while the collector
        // has not yet taken the previous one.
        val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 8)
        var skips = 0
        // The lambda counts calls so the test can check how often the pod is skipped.
        ExcessiveAdBufferTimeoutDelegate(5_000, scope, { skips++ }, events, MutableSharedFlow())
        // This runs the delegate's start-up so it is subscribed before the first emit; with no
        // subscriber and no replay, tryEmit would drop the event.
        scope.runCurrent()

        fun emit(event: PlaybackSessionEvent) { events.tryEmit(event); scope.runCurrent() }

        // Rebuffering outside a break starts no timer.
        emit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Rebuffering))
        scope.advanceTimeBy(10_000); scope.runCurrent()
        assertEquals(0, skips)

        // In a break, buffering that recovers before the timeout does nothing.
        emit(PlaybackSessionEvent.BreakContentStartedEvent(ad))
        // 3_000 ms of buffering is below the 5_000 ms timeout, and the Playing state that follows
        // must cancel the timer.
        scope.advanceTimeBy(3_000)
        emit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        scope.advanceTimeBy(10_000); scope.runCurrent()
        assertEquals(0, skips)

        emit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Rebuffering))
        // 5_001 ms is just past the timeout, so exactly one skip is expected.
        scope.advanceTimeBy(5_001); scope.runCurrent()
        assertEquals(1, skips)
        // The state is still Rebuffering for another 10 s, and the count stays at 1, so the timer
        // does not fire again.
        scope.advanceTimeBy(10_000); scope.runCurrent()
        assertEquals(1, skips)
    }
}
