/*
 * Drives OpenMeasurementController with a replaying event flow on a Default-dispatcher scope, so
 * its work runs on background threads. Through AdSession's activeSessions registry and each
 * session's events list, it checks that an ad with one vendor opens a session, reports a fixed set
 * of events through the third quartile, and finishes the session when the ad ends. waitFor polls
 * each condition because the work happens on other threads.
 */
package com.evtetec.dmp.internal.om

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import java.lang.ref.Reference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdSession

@RunWith(RobolectricTestRunner::class)
class OpenMeasurementControllerTest {

    /**
     * Checks the condition every 10 ms and fails, naming what it waited for, after 30 s.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    @Test
    fun anAdWithVendorsIsMeasuredFromItsStartToItsEnd() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // SupervisorJob stops one failing child coroutine from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // Replay of 16 keeps emitted events for the controller's collector even if it subscribes
        // after they were sent.
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 16)
        val controller = OpenMeasurementController(
            scope = scope,
            application = application,
            enabled = true,
            events = events,
            getVolume = { 1 },
        )
        // The controller holds the root view weakly, as the player's screen holds it in the app.
        val rootView = FrameLayout(application)
        // The local variable, together with the reachabilityFence at the end, keeps the view from
        // being collected while the test runs.
        controller.setRootViewGroup(rootView)

        // One vendor, a mid-roll position and a 4,000 ms duration; the controller reads these from
        // the asset.
        val asset = OpenMeasurementAsset(
            vendors = listOf(OpenMeasurementVendor("vendor-a", "http://localhost:8080/omid/a.js", "params=1")),
            podPosition = PodPosition.MID_ROLL,
            durationMs = 4000L,
        )
        val ad = BreakContentInfo(
            "ad-1", BreakContentType.AdServiceContent, BreakContentSubtype.PassthroughAds, 0, 4000L, null,
            emptyList(), true, emptyList(), null, asset, null, null, null,
        )
        val breakInfo = BreakInfo("break-1", BreakType.Range, BreakContentSubtype.PassthroughAds, 0L, 4000L, true, PodPosition.MID_ROLL)

        events.tryEmit(PlaybackSessionEvent.BreakContentStartedEvent(ad))
        // The session is created asynchronously after the start event, so the test waits for it.
        waitFor("an OM ad session") { AdSession.activeSessions.isNotEmpty() }
        val session = AdSession.activeSessions.single()
        // The verification resources follow the asset's vendor list, and the OMID script must be
        // loaded.
        assertEquals(listOf("vendor-a"), session.context.verificationScriptResources.map { it.vendorKey })
        assertTrue(session.context.omidJs.isNotEmpty())

        // Each progress update moves on by one quartile of the 4 s ad.
        for (position in listOf(1000L, 2000L, 3000L, 4000L)) {
            events.tryEmit(PlaybackSessionEvent.BreakProgressEvent(breakInfo, position))
        }
        // Each SDK call runs in its own coroutine, so their order is not fixed.
        val reported = listOf(
            "sessionStart", "loaded:MIDROLL", "start", "impression", "firstQuartile", "midpoint", "thirdQuartile",
        )
        // Waits until all expected events are present, then compares sorted lists, so the order
        // does not matter but any extra event fails the test; the 4,000 ms update adds none of its
        // own.
        waitFor("the quartiles") { session.events.containsAll(reported) }
        assertEquals(reported.sorted(), session.events.sorted())

        events.tryEmit(PlaybackSessionEvent.BreakContentEndedEvent(ad))
        // The ended event finishes the session, which is then gone from activeSessions.
        waitFor("the session's end") { session.isFinished }
        assertFalse(session in AdSession.activeSessions)
        // Keeps rootView reachable up to here, so the weakly held view lasts through the whole ad.
        Reference.reachabilityFence(rootView)
        // Cancelling the scope stops the controller's coroutines.
        scope.cancel()
    }
}
