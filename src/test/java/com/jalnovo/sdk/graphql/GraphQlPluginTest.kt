package com.jalnovo.sdk.graphql

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.android.SdkSession
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.reflect.Proxy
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
     * A session started with the GraphQL plugin builds the plugin's graph over the core's and the
     * edge plugin's extensions and offers its API.
     */
    @Test
    fun sessionStartedWithTheGraphQlPluginOffersItsApi() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("{}"))

        val session = SdkSession.createSession(
            ApplicationProvider.getApplicationContext<Application>(), capabilities(), "api-key", null, null,
            "test", false, null, null, "client-id", server.url("/").toString(), null, false, null, false, null,
            false, null, 0L, null, null, null, null, listOf(PluginBootstrap(GraphQlPlugin::class.java))
        )

        val api = session.getPluginApi(GraphQlApi::class.java)
        assertEquals("DefaultGraphQlApi", api.javaClass.simpleName)
        assertTrue(session.getPluginApi(GraphQlApi::class.java) === api)
    }

    private fun capabilities() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaCapabilitiesProvider::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as MediaCapabilitiesProvider
}
