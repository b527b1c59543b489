/*
 * Starts a session with two plugin bootstraps, GraphQL and bookmarks, against a MockWebServer that
 * answers its first request with an empty JSON object. It then checks the plugin APIs the session
 * hands out. getPluginApi must return the same GraphQlApi instance on each call, and the bookmarks
 * API must read back what was imported into local storage. The session state is checked only
 * before any token is asked for.
 */
package com.jalnovo.sdk.graphql

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.bookmarks.Bookmark
import com.jalnovo.sdk.bookmarks.BookmarkPlugin
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.bookmarks.BookmarksPluginExtra
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.session.SessionState
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GraphQlPluginTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * A session started with the GraphQL and bookmarks plugins builds the GraphQL graph over the
     * core's and the edge plugin's extensions and offers each plugin's API, the bookmarks one over
     * the device's store; the session reads as initializing until its first token.
     */
    @Test
    fun sessionStartedWithItsPluginsOffersTheirApisAndItsState() {
        // Only this one answer is queued, and the test never asks the session for a token.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("{}"))
        val context = ApplicationProvider.getApplicationContext<Application>()

        val session = SdkSession.createSession(
            context, capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null,
            listOf(PluginBootstrap(GraphQlPlugin::class.java), PluginBootstrap(BookmarkPlugin::class.java, BookmarksPluginExtra(context)))
        )

        val api = session.getPluginApi(GraphQlApi::class.java)
        // The implementation is checked by its simple class name only.
        assertEquals("DefaultGraphQlApi", api.javaClass.simpleName)
        // This is an identity comparison, so a second lookup must return the very same instance.
        assertTrue(session.getPluginApi(GraphQlApi::class.java) === api)
        val bookmarks = session.getPluginApi(BookmarksApi::class.java)
        // The bookmark is compared whole after the round trip, so each of its positional fields
        // must survive storage.
        val bookmark = Bookmark("content-1", 120, 3600, "profile-1", 1_000L, null, null)
        runBlocking { bookmarks.importBookmarks(listOf(bookmark)) }
        // The lookup uses a ContentIdentifier with the same id, and getLocalBookmarks returns a
        // Result that getOrThrow unwraps.
        assertEquals(listOf(bookmark), runBlocking { bookmarks.getLocalBookmarks(listOf(ContentIdentifier(id = "content-1"))) }.getOrThrow())
        assertTrue(session.getCurrentSessionState() is SessionState.Initializing)
    }

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
