/*
 * Feeds NavigationEvent2 values to SessionEventHandler. Its courier records every event passed on,
 * and its activity reports whether it was finished. The second test takes events from
 * ActionResolver, which compares a state before and after a Trigger, and hands the Dismiss result
 * to the same handler.
 */
package unnamed

import androidx.activity.ComponentActivity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionEventHandlerTest {
    /**
     * Filled in dispatch order by the courier's handler below.
     */
    private val events = mutableListOf<EntityEvent>()
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))
    /**
     * A created activity; isFinishing turns true once the handler finishes it.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
    private val handler = SessionEventHandler(ActivityHelper(activity), courier)

    @Test
    fun onlyRefusedAgeStatesAreReportedAndOnlyAnExitWithoutDestinationClosesTheScreen() {
        // Of the four variants logged, only Blocked and Unknown come through as AgeGatingEvents.
        val blocked = AgeGatingViewState.AgeGatingVariant.Blocked(AgeVerificationState.Minor)
        handler.onEvent(NavigationEvent2.LogEvent2(blocked))
        handler.onEvent(NavigationEvent2.LogEvent2(AgeGatingViewState.AgeGatingVariant.Unknown))
        handler.onEvent(NavigationEvent2.LogEvent2(AgeGatingViewState.AgeGatingVariant.Approved(AgeVerificationState.ApprovedAdult)))
        handler.onEvent(NavigationEvent2.LogEvent2(AgeGatingViewState.AgeGatingVariant.Default))

        assertEquals(listOf(AgeGatingEvent(blocked), AgeGatingEvent(AgeGatingViewState.AgeGatingVariant.Unknown)), events)

        // An Exit carrying a destination leaves the activity open; an Exit with no destination
        // finishes it.
        handler.onEvent(NavigationEvent2.Exit { })
        assertFalse(activity.isFinishing)
        handler.onEvent(NavigationEvent2.Exit())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theResolverExitsOnApprovalLogsOtherStatesAndADismissalClosesTheScreen() {
        val resolver = ActionResolver()
        val before = AgeGatingViewState()
        fun after(variant: AgeGatingViewState.AgeGatingVariant) = AgeGatingViewState(variant = variant)

        val approved = resolver.resolve(Trigger.StateUpdated(AgeVerificationState.ApprovedAdult), before, after(AgeGatingViewState.AgeGatingVariant.Approved(AgeVerificationState.ApprovedAdult)))
        assertTrue(approved is NavigationEvent2.Exit && approved.toDestination != null)
        // Identical before and after states resolve to no event.
        assertEquals(null, resolver.resolve(Trigger.StateUpdated(AgeVerificationState.Unknown), before, before))
        val error = AgeGatingViewState.AgeGatingVariant.Error(AgeVerificationState.Error(code = 403))
        // An error state resolves to a log event of the new variant.
        assertEquals(NavigationEvent2.LogEvent2(error), resolver.resolve(Trigger.StateUpdated(error.status), before, after(error)))

        // Dismiss must resolve to an event; otherwise the !! fails the test.
        handler.onEvent(resolver.resolve(Trigger.Dismiss, before, before)!!)
        assertTrue(activity.isFinishing)
    }
}
