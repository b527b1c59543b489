/*
 * Checks the launch listeners from LaunchInteractions on an EventBus4 that runs on the trampoline
 * scheduler. Work runs on the calling thread, so results are in place as soon as publish returns.
 * Each launch event becomes one "launch interaction" tracked in the OTHER category, with a fixed
 * portal and the event's detail. A push launch gets the notification's fields and the alert ids
 * joined by commas. A deep link gets empty notification fields and "na".
 */
package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchInteractionsTest {

    /**
     * trackEvent entries carry "(category)" after the name and sendEvent entries do not, so the
     * log shows which call was used.
     */
    private class RecordingSink : EventSink {
        val logged = mutableListOf<Pair<String, Map<String, Any?>>>()

        override fun trackEvent(name: String, category: UserAnalytics.EventCategory, attributes: Map<String, Any?>) {
            logged += "$name ($category)" to attributes
        }

        override fun sendEvent(name: String, attributes: Map<String, Any?>) {
            logged += name to attributes
        }
    }

    /**
     * The context item whose ids become the personalized_alert value.
     */
    private class Alerts(ids: List<String>) : TaggedItem {
        override val items: List<IdItem> = ids.map { id -> object : IdItem { override val id: Any = id } }
    }

    private val sink = RecordingSink()
    private val bus = EventBus4(Schedulers.trampoline(), logEvents = false)

    @Before
    fun setUp() {
        // The sink receives what the registered listeners produce.
        bus.receivers.register(sink)
        bus.subscribers.registerAll(LaunchInteractions.createListeners())
    }

    @Test
    fun anOpenedPushIsLoggedAsAPushLaunchWithTheUsersAlerts() {
        val opened = NotificationOpenedEvent(BrazeNotificationData("c9", 42, "Storm", "Heavy rain tonight", "newsapp://story/1"))

        // The ids are joined in list order with no spaces, and the numeric id 42 appears as the
        // string "42".
        bus.publish(opened, CourierContextChain(Single.just(Alerts(listOf("weather", "politics")))))

        assertEquals(
            listOf(
                "launch interaction (OTHER)" to mapOf(
                    "portal" to "cuento", "event_detail" to "push", "mktg_campaign_id" to "c9",
                    "notification_id" to "42", "notification_title" to "Storm",
                    "notification_text" to "Heavy rain tonight", "personalized_alert" to "weather,politics",
                ),
            ),
            sink.logged,
        )
    }

    @Test
    fun aDeepLinkLaunchHasNoNotificationFieldsAndNoAlerts() {
        // The context holds a plain string with no alert items, so personalized_alert comes out as
        // "na".
        bus.publish(DeepLinkEvent, CourierContextChain(Single.just("home")))

        assertEquals(
            listOf(
                "launch interaction (OTHER)" to mapOf(
                    "portal" to "cuento", "event_detail" to "deeplink", "mktg_campaign_id" to "",
                    "notification_id" to "", "notification_title" to "", "notification_text" to "",
                    "personalized_alert" to "na",
                ),
            ),
            sink.logged,
        )
    }
}
