/*
 * Checks the Braze in-app message listener that the app installs, and how
 * SuppressingInAppMessageListener decides between showing and discarding a message.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.evtetec.abcnews.application.NewsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuppressingInAppMessageListenerTest {

    @Test
    fun theAppsListenerLeavesAMessageToBrazesDefault() {
        // Getting the application context has Robolectric create NewsApplication; the test relies
        // on that setup to install the listener read next.
        ApplicationProvider.getApplicationContext<NewsApplication>()
        val listener = BrazeInAppMessageManager.getInstance().inAppMessageManagerListener
        assertTrue(listener is SuppressingInAppMessageListener)
        // Under the app's own policy a slide-up message is shown at once.
        assertEquals(InAppMessageOperation.DISPLAY_NOW, listener.beforeInAppMessageDisplayed(InAppMessageSlideup()))
    }

    @Test
    fun aSuppressingPolicyDiscardsTheMessage() {
        // A policy that always returns true makes every message discarded.
        val listener = SuppressingInAppMessageListener { true }
        assertEquals(InAppMessageOperation.DISCARD, listener.beforeInAppMessageDisplayed(InAppMessageSlideup()))
    }
}
