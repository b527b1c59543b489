/*
 * Renders CoilImageLoader.Image against a MockWebServer and tells outcomes apart by placeholder
 * tags. The ImageRequest's placeholder is tagged "loaded" and the ImageOptions' placeholder
 * "waiting". A successful fetch is expected to show the request's placeholder and hide the
 * options'. A 404 keeps only the options' placeholder. show composes the image, and waitFor polls
 * the semantics tree until a tagged node appears.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.unit.dp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoilImageLoaderTest {

    @get:Rule
    val compose = createComposeRule()

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private fun show(path: String) {
        val request = ImageRequest(placeholder = ImageSource.FromComposable { Box(Modifier.testTag("loaded")) })
        val options = ImageOptions(placeholder = ImageSource.FromComposable { Box(Modifier.testTag("waiting")) })
        compose.setContent {
            CoilImageLoader(LocalContext.current).Image(path, Modifier.size(40.dp), request, options)
        }
    }

    /**
     * waitUntil polls for up to 10 s and throws if no node with the tag has appeared by then.
     */
    private fun waitFor(tag: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aFetchedImageDrawsTheRequestsPlaceholderAndAFailedOneTheOptions() {
        // Encodes a 4 by 4 bitmap as PNG so the server returns a body Coil can decode.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
        server.start()

        show(server.url("/photo.png").toString())
        waitFor("loaded")
        // After the load, no node may still carry the options' placeholder tag.
        compose.onAllNodesWithTag("waiting").fetchSemanticsNodes().let { check(it.isEmpty()) { "options' placeholder still shown" } }
    }

    @Test
    fun anImageThatCannotBeFetchedKeepsTheOptionsPlaceholder() {
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()

        show(server.url("/missing.jpg").toString())
        // Waits for the single 404 request to arrive, then lets composition settle before checking
        // which placeholder shows.
        compose.waitUntil(10_000) { server.requestCount == 1 }
        compose.waitForIdle()
        waitFor("waiting")
        check(compose.onAllNodesWithTag("loaded").fetchSemanticsNodes().isEmpty())
    }
}
