package com.evtetec.abcnews.search.api

import com.evtetec.api.unison.component.ContentApiTestSupport
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchApiTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun suggestionsForAQuery() {
        server.enqueue(ContentApiTestSupport.json(
            """{"title":"Suggestions","reflection":"/search","items":["election","election results"],
                "pageInfo":{"endCursor":null,"hasNextPage":false}}"""))
        val api = ContentApiTestSupport.retrofit(server).create(SearchApi::class.java)

        val suggestions = api.searchSuggestions(server.url("/content/search").toString(), "elec").blockingGet()

        assertEquals("elec", server.takeRequest().requestUrl!!.queryParameter("q"))
        assertEquals(listOf("election", "election results"), suggestions.items)
        assertEquals(false, suggestions.pageInfo!!.hasNextPage)
    }
}
