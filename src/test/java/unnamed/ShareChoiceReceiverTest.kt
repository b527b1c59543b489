/*
 * Checks that ShareChoiceReceiver turns the chosen-target broadcast into exactly one ShareEvent
 * sent through a courier. The RootCourier wraps a handler that accepts every event and appends it
 * to a list, so each test reads back what the receiver dispatched. The courier's context chain
 * starts from a Single that never emits.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareChoiceReceiverTest {

    /**
     * Only the handler below fills this list, and JUnit makes a new test instance for each test
     * method, so events never carry over between tests.
     */
    private val sent = mutableListOf<EntityEvent>()
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            sent += event
        }
    }, CourierContextChain(Single.never<Any>()))

    @Test
    fun chosenTargetIsSentThroughTheCourierWithTheSharedContent() {
        // Here the chosen component arrives as a string in ComponentName's printed form. The
        // expected event still names only the package, com.example.mail, along with the content
        // type and title taken from the other two extras.
        val intent = Intent()
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, "ComponentInfo{com.example.mail/com.example.mail.Compose}")
            .putExtra("content_type", ContentValue.Custom("story"))
            .putExtra("content_title", "Storm warning")

        ShareChoiceReceiver(courier).onReceive(ApplicationProvider.getApplicationContext(), intent)

        assertEquals(listOf(ShareEvent(ShareStatus.SUCCESS, ContentValue.Custom("story"), "Storm warning", "", "com.example.mail")), sent)
    }

    @Test
    fun theChosenComponentAsTheSystemSendsItNamesTheApp() {
        // This case carries a real ComponentName and no content extras, so the expected event has
        // null content and an empty title.
        val intent = Intent()
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose"))

        ShareChoiceReceiver(courier).onReceive(ApplicationProvider.getApplicationContext(), intent)

        assertEquals(listOf(ShareEvent(ShareStatus.SUCCESS, null, "", "", "com.example.mail")), sent)
    }
}
