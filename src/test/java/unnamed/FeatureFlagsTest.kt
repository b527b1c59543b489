/*
 * Serves a feature configuration from MockWebServer and builds AppComponent3 twice against the
 * same app. This shows that a fetched flag takes effect only in a component built after the fetch.
 * The first component reads the bundled value and writes the served catalogue to a cached file.
 * The second component reads that file, and its vision forwarder then turns on.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feature configuration served with the content API: a flag it turns on takes effect at the next start. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clearing the property keeps the server URL from leaking into later tests that run in the
        // same JVM.
        System.clearProperty("content.base.url")
        server.shutdown()
    }

    /**
     * The cast assumes the flag's variant holds a boolean. If the flag is missing, the value is
     * null and the cast to the non-null type throws.
     */
    private fun visionEnabled(component: AppComponent3) =
        (component.flags.loadMaybe("vision-enabled").blockingGet()?.value as FeatureConfigurationItem.Variant.Value.BooleanValue).value

    private fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 seconds, then evaluates the condition once more so the
        // result reflects the final state.
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return condition()
    }

    @Test
    fun aFlagServedWithTheContentApiTurnsAnalyticsForwardingOnAtTheNextStart() {
        server.dispatcher = object : Dispatcher() {
            // Only the path /feature-configuration receives the catalogue; every other request
            // gets a 404.
            override fun dispatch(request: RecordedRequest) = if (request.path == "/feature-configuration") MockResponse().setBody(
                """{"catalog":{"updated":"2026-12-01T00:00:00Z","source":"served"},"features":[{"identifier":"vision-enabled","condition":null,""" +
                    """"variants":[{"valueType":"bool","identifier":"on","bias":1.0,"value":true}]}]}""",
            ) else MockResponse().setResponseCode(404)
        }
        server.start()
        // The property is set before any component is built, so the components read the server's
        // base URL.
        System.setProperty("content.base.url", server.url("/").toString())
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()

        // The first start reads the bundled catalogue (off) and fetches the served one for the next.
        val first = AppComponent3(app)
        val cached = File(app.filesDir, "feature-configuration.json")
        // Both conditions are checked together: the flag must stay off for the first component
        // while the cached file appears.
        assertTrue(waitFor { !visionEnabled(first) && cached.exists() })

        val next = AppComponent3(app)
        assertEquals(true, visionEnabled(next))
        // The forwarder's enabled flag is polled rather than read once, since the test waits for
        // it to become true after the component is built.
        assertTrue(waitFor { VisionEventForwarder.getEnabledFlag(next.visionForwarder).get() == true })
    }
}
