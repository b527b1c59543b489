/*
 * Sends requests through an OkHttp client built with withPlaylistCache to a mock server. Every
 * response from the server carries a Cache-Control max-age of 10 seconds for paths containing
 * "short" and 60 seconds otherwise. Each test fetches one path twice, and the server's request
 * count shows which fetches the cache answered.
 */
package com.evtetec.dmp.media3.sdk

import java.nio.file.Files
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaylistCacheTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // For example, /v1/short/index.m3u8 gets max-age=10 and /v1/live/index.m3u8 gets
                // max-age=60.
                val maxAge = if (request.path!!.contains("short")) 10 else 60
                return MockResponse().setHeader("Cache-Control", "max-age=$maxAge").setBody("body")
            }
        }
    }
    private val cacheDir = Files.createTempDirectory("playlist-cache").toFile()
    private val client: OkHttpClient = OkHttpClient.Builder().withPlaylistCache { cacheDir }.build()

    @After
    fun stop() = server.shutdown()

    private fun fetchTwice(path: String) = repeat(2) {
        // Each body is read in full and closed before the next call, so the first response is
        // finished before the second request is made.
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().use { it.body!!.string() }
    }

    @Test
    fun playlistsAreServedFromTheCacheAndMediaSegmentsAreNot() {
        fetchTwice("/v1/live/index.m3u8")
        // Only the first playlist fetch reaches the server; the second is answered from the cache.
        assertEquals(1, server.requestCount)

        fetchTwice("/v1/live/segment1.ts")
        // Both segment fetches reach the server: 1 + 2 = 3.
        assertEquals(3, server.requestCount)
    }

    @Test
    fun aPlaylistWithAShortMaxAgeIsNotStored() {
        fetchTwice("/v1/short/index.m3u8")
        // Even with a max-age of 10 seconds, both fetches of this playlist reach the server.
        assertEquals(2, server.requestCount)
    }
}
