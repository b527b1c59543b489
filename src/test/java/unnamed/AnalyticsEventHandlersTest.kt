/*
 * Publishes events on an EventBus4 with all of AnalyticsEventHandlers' handlers subscribed, and
 * checks what they hand to a recording sink. The bus runs on the trampoline scheduler, so the
 * handlers finish within publish and the sink can be read straight after. Each event comes with a
 * CourierContextChain whose single item supplies the page or content fields. That item is either a
 * page with a title or a card with a cache key.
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
class AnalyticsEventHandlersTest {

    private class RecordingSink : EventSink {
        val logged = mutableListOf<Pair<String, Map<String, Any?>>>()

        override fun trackEvent(name: String, category: UserAnalytics.EventCategory, attributes: Map<String, Any?>) {
            // trackEvent entries carry their category in the name, so the assertions can tell them
            // from sendEvent entries.
            logged += "$name ($category)" to attributes
        }

        override fun sendEvent(name: String, attributes: Map<String, Any?>) {
            logged += name to attributes
        }
    }

    /**
     * A context item that supplies only a title.
     */
    private class Page(override val title: String?) : LifecycleMarker, TitleSource

    /**
     * A card with only a cache key; its other fields are null, so the content fields come from the
     * key alone.
     */
    private class Card(override val cacheKey: ComponentContent.CacheKeyPair?) : CardItem {
        override val layout: EntityLayoutViewState? = null
        override val keyword: String? = null
        override val title: String? = null
    }

    private val sink = RecordingSink()
    private val bus = EventBus4(Schedulers.trampoline(), logEvents = false)

    @Before
    fun setUp() {
        // The sink is registered as a receiver, and the handlers as subscribers, before any test
        // publishes.
        bus.receivers.register(sink)
        bus.subscribers.registerAll(AnalyticsEventHandlers.allHandlers())
    }

    @Test
    fun aSectionShownReachesTheSinkAsAPageViewThenAScreenImpression() {
        // The page name comes from the event and the section from the page's title, both in lower
        // case. Two entries result: the page view first, then the screen impression.
        bus.publish(PageViewEvent("Latest"), CourierContextChain(Single.just(Page("Sports"))))

        assertEquals(
            listOf(
                "page view" to mapOf("portal" to "cuento", "page_name" to "latest", "section" to "sports"),
                "screen impression" to mapOf("portal" to "cuento", "page_view_type" to "none"),
            ),
            sink.logged,
        )
    }

    @Test
    fun aFollowIsLoggedAsAContentInteractionAndAnUpdateIsNot() {
        val article = ComponentContent.CacheKeyPair(Article2::class.java, "a1")
        val chain = CourierContextChain(Single.just(Card(article)))

        bus.publish(PageContentEvent(ContentAction2.AddFollow(article)), chain)
        // An update to a follow is published after the add but adds nothing to the sink.
        bus.publish(PageContentEvent(ContentAction2.UpdateFollow(article)), chain)

        // The card's key gives the content id "a1", and its Article2 class gives the content type
        // "article"; action and event detail are both "follow".
        assertEquals(
            listOf(
                "content interaction (OTHER)" to mapOf(
                    "portal" to "cuento", "action" to "follow", "content_id" to "a1", "content_type" to "article",
                    "event_detail" to "follow", "location" to "page", "page_name" to "article",
                ),
            ),
            sink.logged,
        )
    }

    @Test
    fun anArticleCardsImpressionIsOnlyAContentViewWithNoLeadType() {
        val chain = CourierContextChain(Single.just(Card(ComponentContent.CacheKeyPair(Article2::class.java, "a1"))))

        // A standard lead on an article card yields only the content view, with an empty keyword
        // and the lead type "no lead type".
        bus.publish(ImpressionEvent("feed-1", FeedLead.StandardLead(AdaptiveCardModel.Element2.Title2("t1", "Title"))), chain)

        assertEquals(
            listOf(
                "content view" to mapOf(
                    "portal" to "cuento", "page_name" to "article", "content_id" to "a1", "content_type" to "article",
                    "keyword" to "", "page_view_type" to "in_focus", "lead_type" to "no lead type",
                ),
            ),
            sink.logged,
        )
    }
}
