/*
 * Runs the progress repository against a mock web server. Retrofit comes from the shared test
 * support, URLs come from a response source, and a courier records every event as an error. A
 * first write pages through the saved progress list by cursor, then posts the new entry. A
 * trampoline scheduler keeps all of this on the test thread, so the blocking calls and the request
 * order can be checked.
 */
package unnamed

import com.evtetec.api.unison.ProgressApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressRepositoryTest {

    private val server = MockWebServer()
    private val errors = mutableListOf<EntityEvent>()
    /**
     * Accepts and records every event, so any error the repository reports shows up in errors.
     */
    private val errorLogger = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) { errors += event }
    }, CourierContextChain(Single.never<Any>()))

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): ProgressRepository {
        val api = ContentApiTestSupport.retrofit(server).create(ProgressApi::class.java)
        val urls = object : ResponseSource {
            override fun getResponse() = Single.just(server.url("/progress/all").toString())
            override fun getFallback() = Single.just(server.url("/progress/save").toString())
        }
        // Trampoline runs the repository's work synchronously on the calling thread.
        return ProgressRepository(api, urls, { it.contentId }, errorLogger, Schedulers.trampoline())
    }

    @Test
    fun firstWriteSyncsEveryPageThenPostsTheBatch() {
        server.enqueue(ContentApiTestSupport.json("""{"progress":[
            {"type":"fixed","contentId":"ep1","completed":false,"postedTime":"10","position":"3","total":10}],
            "pageInfo":{"hasNextPage":true,"endCursor":"c2"}}"""))
        // hasNextPage true with endCursor c2 makes the repository request a second page with
        // cursor c2.
        server.enqueue(ContentApiTestSupport.json("""{"progress":[
            {"type":"completed","contentId":"ep2","completed":true,"postedTime":"11"}],"pageInfo":{"hasNextPage":false}}"""))
        // An empty JSON body answers the POST that saves the batch.
        server.enqueue(ContentApiTestSupport.json("{}"))

        repository().createCompletable(ContentId("v1") to PlaybackProgress.Percent(40.0, false, 20),
            kidsMode = "kids", profileId = "p1").blockingAwait()

        val first = server.takeRequest()
        assertEquals("/progress/all", first.requestUrl!!.encodedPath)
        // The first page is requested without a cursor.
        assertNull(first.requestUrl!!.queryParameter("cursor"))
        assertEquals("c2", server.takeRequest().requestUrl!!.queryParameter("cursor"))
        val write = server.takeRequest()
        assertEquals("POST", write.method)
        assertEquals("/progress/save", write.requestUrl!!.encodedPath)
        val body = write.body.readUtf8()
        // Percent 40.0 goes out as type percent with position 40.0, and kidsMode kids goes out as
        // origin.
        assertTrue(body, body.contains("\"type\":\"percent\"") && body.contains("\"contentId\":\"v1\"") &&
            body.contains("\"position\":40.0") && body.contains("\"origin\":\"kids\""))
        assertEquals(emptyList<EntityEvent>(), errors)
    }

    @Test
    fun unreadableTimeIntervalIsReportedAndSkipped() {
        server.enqueue(ContentApiTestSupport.json("""{"progress":[
            {"type":"timeInterval","contentId":"v2","completed":false,"postedTime":"10","position":"soon","total":60}]}"""))

        // release makes one read. The position "soon" cannot be parsed, and this is reported as an
        // AdLoadError whose cause is a NumberFormatException.
        repository().release()

        assertEquals(1, server.requestCount)
        assertTrue((errors.single() as AdLoadError).cause is NumberFormatException)
    }
}
