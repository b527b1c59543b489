/*
 * Runs the thumbnail service against a local mock server whose manifest lists a LOW and a MED set
 * of BIF files. It checks that only the MED set's files are downloaded into the given cache
 * directory. It also checks that the manifest request carries the resolution query, the rights
 * header, the link's own header and the access token. The server's dispatcher records every
 * request so these checks can be made afterwards.
 */
package com.evtetec.dmp.internal.thumbnails

import com.jalnovo.sdk.MediaThumbnailLink
import com.jalnovo.sdk.edge.EdgeSdkFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThumbnailServiceTest {

    private val server = MockWebServer()
    /**
     * Filled from the mock server's threads, so every write is made under a lock on the list.
     */
    private val requests = mutableListOf<RecordedRequest>()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theMediumSetOfTheManifestIsDownloadedIntoTheCache() {
        // base ends with "/", so "${base}a.bif" is requested as /a.bif.
        val base = server.url("/").toString()
        // low.bif falls through to a 404 in the dispatcher. Nothing fails as long as the LOW set
        // is never fetched.
        val manifest = """{"bifs":[
            {"resolution":"LOW","thumbnailWidth":160,"thumbnailHeight":90,"presentations":[{"offsetMilliseconds":0,"paths":["${base}low.bif"]}]},
            {"resolution":"MED","thumbnailWidth":320,"thumbnailHeight":180,"presentations":[
              {"offsetMilliseconds":0,"paths":["${base}a.bif"]},{"offsetMilliseconds":10000,"paths":["${base}b.bif"]}]}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests += request }
                // encodedPath leaves out the query, so the manifest still matches when it is
                // requested with ?resolution=MED.
                return when (request.requestUrl!!.encodedPath) {
                    "/manifest" -> MockResponse().setBody(manifest)
                    "/a.bif", "/b.bif" -> MockResponse().setBody(Buffer().write(ByteArray(8) { 1 }))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        val cacheDir: File = Files.createTempDirectory("bif").toFile()
        // The cache directory comes from a lambda, and this temporary directory is what it always
        // returns.
        val service = ThumbnailService(EdgeSdkFactory(OkHttpClient()).createEdgeSdk()) { cacheDir }
        val link = MediaThumbnailLink(href = "${base}manifest", method = "get", headers = mapOf("x-client" to "app"))

        // specs suspends, so the call is run with runBlocking.
        val specs = runBlocking { service.specs(link, "rights-ctx", "token-1") }

        // The start times come from the MED presentations' offsetMilliseconds: 0 and 10000.
        assertEquals(listOf(0, 10_000), specs.map { it.startTimeMs })
        assertEquals(setOf(320 to 180), specs.map { it.width to it.height }.toSet())
        assertTrue(specs.all { File(it.filename).length() == 8L })
        // path includes the query, hence startsWith. The query parameter is read through
        // requestUrl.
        val manifestRequest = requests.first { it.path!!.startsWith("/manifest") }
        assertEquals("GET", manifestRequest.method)
        assertEquals("MED", manifestRequest.requestUrl!!.queryParameter("resolution"))
        assertEquals("rights-ctx", manifestRequest.getHeader("x-playback-rights-authorization"))
        assertEquals("app", manifestRequest.getHeader("x-client"))
        // Only checks that the token appears somewhere in the header.
        assertTrue(manifestRequest.getHeader("Authorization")!!.contains("token-1"))
        // Only a.bif and b.bif appear among the BIF requests, so low.bif was never fetched.
        assertEquals(setOf("/a.bif", "/b.bif"), requests.map { it.path }.filter { it!!.endsWith(".bif") }.toSet())
    }
}
