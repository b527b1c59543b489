/*
 * Drives the remote follow repository against a mock web server, with one queued response per
 * call. It checks each request's path and payload and the set read back.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.component.ContentApiTestSupport
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the user follows, read and changed at the catalogue's follow endpoints. */
@RunWith(RobolectricTestRunner::class)
class RemoteFollowRepositoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): FollowRepository = RemoteFollowRepository(
        ContentApiTestSupport.retrofitServing(server).create(FollowApi::class.java),
        ContentApiTestSupport.endpoints(ApplicationProvider.getApplicationContext()),
        SingleProvider { Single.never<Any>() })

    @Test
    fun followsAreReadSavedAndDeleted() {
        server.enqueue(ContentApiTestSupport.json(
            """{"items":[{"id":"t1","type":"topic"},{"id":"t1","type":"topic"},{"id":"a2","type":"article"}]}"""))
        // Empty responses answer the save and the delete.
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        val follows = repository()

        // The same follow twice counts once.
        assertEquals(setOf(FollowRequest("t1", ResourceType.TOPIC), FollowRequest("a2", ResourceType.ARTICLE)),
            follows.getFollows().blockingGet())
        assertEquals("/content/all-follow", server.takeRequest().requestUrl!!.encodedPath)

        follows.saveFollows(FollowRequest("b3", ResourceType.LIVE_BLOG)).blockingAwait()
        val saved = server.takeRequest()
        assertEquals("/content/follows", saved.requestUrl!!.encodedPath)
        // Saving sends a JSON array holding the follow, with its type written as liveblog.
        assertEquals("""[{"id":"b3","type":"liveblog"}]""", saved.body.readUtf8())

        follows.deleteFollows(FollowRequest("t1", ResourceType.TOPIC)).blockingAwait()
        val deleted = server.takeRequest().requestUrl!!
        // Deleting puts the id in the path and the lower-case type in a type query parameter.
        assertEquals("/content/follow/t1", deleted.encodedPath)
        assertEquals("topic", deleted.queryParameter("type"))
    }
}
