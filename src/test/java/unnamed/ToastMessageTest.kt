/*
 * Feeds a fixed flow through UiEventFlow into ToastCollector on the test thread and counts the
 * toasts with ShadowToast.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The player's events as ToastMessage collects them: each toast event shows one toast, others none. */
@RunWith(RobolectricTestRunner::class)
class ToastMessageTest {

    @Test
    fun onlyToastEventsOfThePlayersEventsShowAToast() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A non-toast player event and a null sit between and before the toast events; neither
        // adds a toast.
        val events = flowOf(PlayerEvent2.PlayerBound, ToastEvent(R.string.share), null, ToastEvent(R.string.close))

        // runBlocking returns only after the finite flow has been fully collected.
        runBlocking { UiEventFlow(events).collect(ToastCollector(app)) }

        assertEquals(2, ShadowToast.shownToastCount())
        // The latest toast comes from the last toast event, R.string.close, which reads "Close".
        assertEquals("Close", ShadowToast.getTextOfLatestToast())
    }
}
