/*
 * Checks how a push on a component's topic becomes a component update. The deserializer reads the
 * push payload through the test Moshi adapter. When one of the payload's hints is among the hints
 * the update listens for, it refetches the component from the mock server through the Retrofit
 * ComponentApi. A matching hint yields an UpdateComponent built from the fetched body; a
 * non-matching, missing or unparsable payload yields an empty result and no request.
 */
package com.evtetec.abcnews.application.componentfeed

import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import com.evtetec.fastcast.messages.incoming.ServerMessage
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdaptiveCardModel
import unnamed.ComponentUpdate
import unnamed.FastcastMessage
import unnamed.MessageType

@RunWith(RobolectricTestRunner::class)
class FastcastHintsComponentUpdateDeserializerTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * A new instance per call, but every instance talks to the same server, so requestCount counts
     * across all calls in a test.
     */
    private fun deserializer() = FastcastHintsComponentUpdateDeserializer(
        ContentApiTestSupport.moshi().adapter(FastcastHintsComponentUpdateDeserializer.Payload::class.java),
        ContentApiTestSupport.retrofit(server).create(ComponentApi::class.java)
    )

    /**
     * Listens on topic "t-1" for the hints "score" and "clock"; its URL points at the mock server,
     * so a refetch gets the enqueued response.
     */
    private fun update() = FastcastMessage.ComponentFastcastUpdate(
        "score-box",
        FastcastMessage.FastcastUpdate("t-1", listOf("score", "clock"), server.url("/component/1").toString())
    )

    private fun push(payload: String) = ServerMessage(MessageType.PUSH, null, "s-1", 5L, "t-1", payload, null)

    @Test
    fun matchingHintRefetchesTheComponentAtTheSnapshot() {
        server.enqueue(ContentApiTestSupport.json("""{"type":"title","data":{"title":"2 - 1"}}"""))

        val result = deserializer().invoke(update(), push("""{"snapshotId":42,"hints":["clock"]}""")).blockingGet()

        // The payload's snapshotId 42 is carried to the refetch as the snapshot query parameter.
        assertEquals("42", server.takeRequest().requestUrl!!.queryParameter("snapshot"))
        val data = (result as ComponentUpdate.UpdateComponent)
        assertEquals("score-box", data.id)
        assertEquals("2 - 1", (data.data.detail as AdaptiveCardModel.Element2.Title2).text)
    }

    @Test
    fun otherHintsOrAnUnreadablePayloadFetchNothing() {
        // "weather" is not among the update's hints, and the next payload has a snapshot but no
        // hints; neither reaches the server.
        assertNull(deserializer().invoke(update(), push("""{"hints":["weather"]}""")).blockingGet())
        assertNull(deserializer().invoke(update(), push("""{"snapshotId":1}""")).blockingGet())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun aMalformedPayloadFetchesNothing() {
        // An unquoted hint and a payload cut short are both unreadable JSON.
        assertNull(deserializer().invoke(update(), push("{\"hints\":[clock]}")).blockingGet())
        assertNull(deserializer().invoke(update(), push("{\"hints\":[\"clock\"")).blockingGet())
        assertEquals(0, server.requestCount)
    }
}
