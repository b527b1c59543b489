/*
 * Runs EntityLayoutRepository2 against a MockWebServer through the content API's Retrofit
 * interface. It checks both the request the repository sends and the layout it maps from the JSON
 * reply. The first test supplies feature tags and a FeatureSource with an override id, reads the
 * features and _override-id query values from the recorded request, and inspects the mapped header
 * and sections. The second test builds the repository without those sources, and once with an
 * override id that is only spaces, and expects neither parameter on either request. Replies are
 * queued before fetchLayout runs, and takeRequest returns the requests in the order they were
 * made.
 */
package unnamed

import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import io.reactivex.Single
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An entity layout fetched through its repository with the app's feature tags and override id, mapped for the app. */
@RunWith(RobolectricTestRunner::class)
class EntityLayoutRepository2Test {

    /**
     * Each test instance gets its own server, which tearDown shuts down after the test.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private val api = ContentApiTestSupport.retrofit(server).create(EntityLayoutApi::class.java)

    @Test
    fun theLayoutIsFetchedWithTheFeatureTagsAndOverrideIdAndMapped() {
        // A layout with a regular card header and two sections: one sourced from a feed URL, the
        // other carrying a single inline divider component.
        server.enqueue(ContentApiTestSupport.json("""
            {"layout":{"id":"topic-1","reflection":"/topic-1",
             "header":{"type":"card","data":{"card":{"id":"a1","type":"regular","primaryText":"Storm season"}}},
             "sections":[
              {"id":"latest","title":"Latest","source":{"type":"feed","url":"/feed/latest"}},
              {"id":"inline","title":"Inline","source":{"type":"components","components":[{"type":"divider","data":{}}]}}]}}
        """))
        val features = object : FeatureSource {
            override fun overrideId(): Single<String> = Single.just("preview-7")
            override fun isPreviewEnabled(): Single<Boolean> = Single.just(false)
        }
        // The feature tags come as a Single; both are expected as repeated features query values,
        // in the given order.
        val repository = EntityLayoutRepository2(api, Single.just(listOf("adaptive", "election-takeover")), features)

        // blockingGet waits for the fetch from the mock server, and the non-null assertion fails
        // the test if the result is null.
        val layout = repository.fetchLayout(server.url("/layouts/topic-1").toString()).blockingGet()!!

        val url = server.takeRequest().requestUrl!!
        assertEquals(listOf("adaptive", "election-takeover"), url.queryParameterValues("features"))
        assertEquals("preview-7", url.queryParameter("_override-id"))
        assertEquals("topic-1", layout.id)
        // The header card is expected to map to a card lead whose detail is a regular card holding
        // the reply's primaryText.
        assertEquals("Storm season", ((layout.header as FeedLead.CardLead).detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
        // The feed section becomes a feed data source holding the reply's url unchanged.
        assertEquals(DataSource4.FeedSource("/feed/latest"), layout.sections[0].dataSource)
        // An inline component the card mapper leaves is mapped by the feed component mapper.
        val inline = layout.sections[1].dataSource as DataSource4.UnsupportedSource
        assertEquals(AbcDividerComponentDetail::class, inline.components.single().detail()::class)
    }

    @Test
    fun withoutSourcesOrWithABlankOverrideIdNoFeaturesOrOverrideAreSent() {
        // One reply per request, because two repositories each fetch once.
        server.enqueue(ContentApiTestSupport.json("""{"layout":{"id":"l","reflection":"/l","sections":[]}}"""))
        server.enqueue(ContentApiTestSupport.json("""{"layout":{"id":"l","reflection":"/l","sections":[]}}"""))
        val blank = object : FeatureSource {
            // Whitespace only, which is expected to be treated the same as having no override id.
            override fun overrideId(): Single<String> = Single.just("  ")
            override fun isPreviewEnabled(): Single<Boolean> = Single.just(false)
        }

        EntityLayoutRepository2(api).fetchLayout(server.url("/l").toString()).blockingGet()
        EntityLayoutRepository2(api, null, blank).fetchLayout(server.url("/l").toString()).blockingGet()

        repeat(2) {
            val url = server.takeRequest().requestUrl!!
            // queryParameterValues gives an empty list when the name is absent, so this checks
            // that no features parameter was sent at all.
            assertEquals(emptyList<String>(), url.queryParameterValues("features"))
            assertNull(url.queryParameter("_override-id"))
        }
    }
}
