/*
 * Goes through the running app's own event bus, courier and handlers, and records what reaches a
 * sink registered on that bus. Delivery happens on a background thread, so the sink queues its
 * entries. Each test takes them with next(), which waits up to 5 s and fails if none comes. Events
 * enter through a push-open broadcast, the app's courier or a SessionEventHandler.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.telx.braze.BrazeNotificationReceiver
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppAnalyticsBusTest {

    private class RecordingSink : EventSink {
        /**
         * A blocking queue, so entries written on the bus thread are read in order on the test
         * thread.
         */
        val logged = LinkedBlockingQueue<Pair<String, Map<String, Any?>>>()

        override fun trackEvent(name: String, category: UserAnalytics.EventCategory, attributes: Map<String, Any?>) {
            // Both paths store the name without the category, so the tests match either.
            logged += name to attributes
        }

        override fun sendEvent(name: String, attributes: Map<String, Any?>) {
            logged += name to attributes
        }

        /** The next event the handlers logged (the bus delivers on a background thread). */
        fun next(): Pair<String, Map<String, Any?>> = checkNotNull(logged.poll(5, TimeUnit.SECONDS)) { "nothing logged" }
    }

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private val sink = RecordingSink()

    @Before
    fun setUp() {
        // The sink is added to the app component's bus before any event is sent.
        app.appComponent.eventBus.receivers.register(sink)
    }

    @Test
    fun anOpenedPushReachesTheLaunchHandlerThroughTheAppsCourier() {
        // The handler maps cid to the campaign id and t to the notification title.
        val opened = Intent("com.braze.push.intent.NOTIFICATION_OPENED")
            .putExtra("cid", "c9").putExtra("nid", 42).putExtra("t", "Storm").putExtra("a", "Heavy rain tonight")

        BrazeNotificationReceiver().onReceive(app, opened)

        val (name, attributes) = sink.next()
        assertEquals("launch interaction", name)
        assertEquals("push", attributes["event_detail"])
        assertEquals("c9", attributes["mktg_campaign_id"])
        assertEquals("Storm", attributes["notification_title"])
    }

    @Test
    fun anOffsiteLinkIsInternalWhenItsHostIsOneOfTheAppsWebHosts() {
        app.appComponent.courier.send(OffsiteLinkInteraction("article", "https://www.news.example/story/1"))
        app.appComponent.courier.send(OffsiteLinkInteraction("article", "https://other.example/page"))
        app.appComponent.courier.send(OffsiteLinkInteraction("footer", "not a url"))

        // Entries come in sending order. The app's own host gives internal, another host gives
        // external, and a string that is no URL gives an empty type.
        assertEquals(
            listOf("internal", "external", ""),
            List(3) { sink.next() }.map { (name, attributes) ->
                assertEquals("offsite interaction", name)
                attributes["weblink_type"]
            },
        )
    }

    @Test
    fun aModuleInteractionIsLoggedUnderThePageKeyWithTheModuleNameInLowerCase() {
        app.appComponent.courier.send(AnalyticsEvent3("Hero", "Tile1"))

        val (name, attributes) = sink.next()
        assertEquals("module interaction", name)
        // No card or page in the app's context: the page key is "na".
        assertEquals("na:hero:Tile1", attributes["event_detail"])
        // The module name is lowered both in section3 and in the detail, while the tile name keeps
        // its case.
        assertEquals("hero", attributes["section3"])
    }

    @Test
    fun aBlockedAgeGateIsLoggedAsTheAgeVerificationPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // The handler is built from a created activity and the app's courier, so its log event
        // reaches the same bus.
        val ageGate = SessionEventHandler(ActivityHelper(activity), app.appComponent.courier)

        ageGate.onEvent(NavigationEvent2.LogEvent2(AgeGatingViewState.AgeGatingVariant.Blocked(AgeVerificationState.Minor)))

        val (name, attributes) = sink.next()
        assertEquals("screen impression", name)
        assertEquals("age verification gate", attributes["page_name"])
        assertEquals("age verification", attributes["content_type"])
    }

    @Test
    fun aFailedAgeCheckIsTheDetailedErrorPageOnlyWhenItsReasonIsKnown() {
        // An Error with no reason logs the plain error page; one with a reason and code logs the
        // detailed page.
        app.appComponent.courier.send(AgeGatingEvent(AgeGatingViewState.AgeGatingVariant.Error(AgeVerificationState.Error())))
        app.appComponent.courier.send(AgeGatingEvent(AgeGatingViewState.AgeGatingVariant.Error(AgeVerificationState.Error("reason:timeout", 504))))

        assertEquals(
            listOf("age verification error", "age verification detailed error"),
            List(2) { sink.next().second["page_name"] },
        )
    }
}
