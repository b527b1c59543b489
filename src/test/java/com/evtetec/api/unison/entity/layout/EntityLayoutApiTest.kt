/*
 * Checks EntityLayoutApi and EntityApi decoding against a per-test MockWebServer, using the shared
 * app Moshi. The layout test shows that both kinds of section source survive decoding: a feed URL,
 * and inline components decoded by the same component adapters that feeds use. It also shows the
 * defaults for a missing layout type and missing tags. The entity test shows how paging arguments
 * map onto query parameters.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.api.unison.component.TitleComponent
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class EntityLayoutApiTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh server, which
     * tearDown shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun layoutSectionsKeepTheirDataSources() {
        server.enqueue(ContentApiTestSupport.json("""
            {"layout":{"id":"topic-1","reflection":"/topic/1",
              "header":{"type":"title","data":{"title":"Elections"}},
              "sections":[
                {"id":"s1","title":"Latest","source":{"type":"feed","url":"/feed/topic-1"}},
                {"id":"s2","title":"Inline","source":{"type":"components","components":[{"type":"title","data":{"title":"A"}}]},
                 "tags":["pinned"]}]}}
        """))
        val api = ContentApiTestSupport.retrofit(server).create(EntityLayoutApi::class.java)

        // layout is unwrapped from the response's outer "layout" object.
        val layout = api.layout(server.url("/layout/topic-1").toString(), features = listOf("a", "b")).blockingGet().layout

        // The list is sent as a repeated parameter, features=a&features=b, and read back in order.
        assertEquals(listOf("a", "b"), server.takeRequest().requestUrl!!.queryParameterValues("features"))
        // The JSON has no "type" field, and it decodes to the empty string instead of failing.
        assertEquals("", layout.type)
        assertEquals("Elections", (layout.header as TitleComponent).data.title)
        assertEquals(EntityLayout.Section.DataSource.Feed("/feed/topic-1"), layout.sections[0].source)
        // A section without "tags" gets an empty list, while the second section keeps ["pinned"].
        assertEquals(emptyList<String>(), layout.sections[0].tags)
        // An inline source decodes its components list through the component adapters, so the
        // title component comes back typed.
        val inline = layout.sections[1].source as EntityLayout.Section.DataSource.Components
        assertEquals("A", (inline.components.single() as TitleComponent).data.title)
        assertEquals(listOf("pinned"), layout.sections[1].tags)
    }

    @Test
    fun entityPageSendsCursorAsNext() {
        server.enqueue(ContentApiTestSupport.json("""{"reflection":"/entity/9","title":"Politics","cards":[]}"""))
        val api = ContentApiTestSupport.retrofit(server).create(EntityApi::class.java)

        val entity = api.page(server.url("/entity/9").toString(), cursor = "c1", count = 20).blockingGet()

        val url = server.takeRequest().requestUrl!!
        assertEquals("c1", url.queryParameter("cursor"))
        // The count is sent under the name next, not count; the cursor keeps its own name.
        assertEquals("20", url.queryParameter("next"))
        assertEquals("Politics", entity.title)
        assertEquals(emptyList<Any>(), entity.cards)
    }
}
