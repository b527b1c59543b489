/*
 * Exercises the ComponentFeedApi and ComponentApi Retrofit interfaces against a per-test
 * MockWebServer, using the app's Moshi from ContentApiTestSupport. Each test enqueues one JSON
 * reply, calls with a full URL on the server, and blocks on the RxJava Single. It then checks both
 * the recorded request's query and the decoded result. Unknown component types decode to
 * UnsupportedPayload.INSTANCE and unknown refresh types to Updates.Unsupported, without failing
 * the call.
 */
package com.evtetec.api.unison.component

import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.UnsupportedPayload

class ComponentFeedApiTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun feedDecodesEachComponentByItsType() {
        // The middle component's type is unknown on purpose, to show that it keeps its slot
        // instead of aborting the feed.
        server.enqueue(ContentApiTestSupport.json("""
            {"reflection":"/feed/home",
             "components":[
               {"type":"title","data":{"title":"Top stories"},"refresh":{"type":"fastcast","data":{"id":"topic-7"}}},
               {"type":"something-new","data":{}},
               {"type":"empty","data":{"title":"Nothing yet"}}],
             "pageInfo":{"endCursor":"c2","hasNextPage":true}}
        """))
        val api = ContentApiTestSupport.retrofit(server).create(ComponentFeedApi::class.java)

        // The full URL replaces the base URL. sortOption goes out as sort, the viewOptions map as
        // its own keys (here view) and displayOption as layout, as the assertions below read back.
        val response = api.feed(server.url("/feed/home").toString(), sortOption = "latest",
            viewOptions = mapOf("view" to "list"), displayOption = "grid").blockingGet()

        // takeRequest returns the one request the call made, waiting for it if needed.
        val request = server.takeRequest()
        assertEquals("/feed/home", request.requestUrl!!.encodedPath)
        assertEquals("latest", request.requestUrl!!.queryParameter("sort"))
        assertEquals("list", request.requestUrl!!.queryParameter("view"))
        assertEquals("grid", request.requestUrl!!.queryParameter("layout"))
        assertEquals("/feed/home", response.reflection)
        val title = response.components[0] as TitleComponent
        assertEquals("Top stories", title.data.title)
        assertEquals(Updates.Fastcast(Updates.Fastcast.Data("topic-7")), title.refresh)
        // The unknown "something-new" component decodes to the shared UnsupportedPayload instance
        // at index 1, so the empty component after it stays at index 2.
        assertSame(UnsupportedPayload.INSTANCE, response.components[1])
        assertEquals("Nothing yet", (response.components[2] as EmptyComponent).data.title)
        assertEquals(true, response.pageInfo!!.hasNextPage)
    }

    @Test
    fun singleComponentIsFetchedAtItsSnapshot() {
        server.enqueue(ContentApiTestSupport.json("""
            {"type":"title","data":{"title":"Live"},
             "refresh":{"type":"fastcastUpdate","data":{"topicId":"t-1","hints":["score"],"dataUrl":"/component/1"}}}
        """))
        val api = ContentApiTestSupport.retrofit(server).create(ComponentApi::class.java)

        // The snapshot 42L is sent as the query parameter snapshot=42.
        val component = api.component(server.url("/component/1").toString(), 42L).blockingGet() as TitleComponent

        assertEquals("42", server.takeRequest().requestUrl!!.queryParameter("snapshot"))
        val refresh = component.refresh as Updates.FastcastUpdate
        assertEquals(Updates.FastcastUpdate.Data("t-1", listOf("score"), "/component/1"), refresh.data)
    }

    @Test
    fun unknownRefreshTypeIsUnsupportedNotAnError() {
        server.enqueue(ContentApiTestSupport.json("""{"type":"title","data":{"title":"x"},"refresh":{"type":"poll"}}"""))
        val api = ContentApiTestSupport.retrofit(server).create(ComponentApi::class.java)

        // With a null snapshot no query parameter is added, which the next assertion checks as an
        // empty set of names.
        val component = api.component(server.url("/c").toString(), null).blockingGet() as TitleComponent

        assertTrue(server.takeRequest().requestUrl!!.queryParameterNames.isEmpty())
        // A refresh of type "poll" with no data becomes the Updates.Unsupported object rather than
        // a decoding error.
        assertSame(Updates.Unsupported, component.refresh)
    }
}
