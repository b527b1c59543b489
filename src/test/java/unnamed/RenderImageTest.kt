/*
 * Serves a small PNG from a local MockWebServer and checks three things about an image node. It
 * keeps its fixed 40 by 30 dp size. The node tagged "loaded" that its composable placeholder draws
 * appears. The server saw a request for the expected path. The loader is installed in the shared
 * provider before composing.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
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

/**
 * Native graphics mode gives Robolectric real Bitmap drawing and encoding, which the PNG body
 * below is made with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RenderImageTest {

    @get:Rule
    val compose = createComposeRule()

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theImageIsFetchedThroughTheAppsLoaderAtTheNodesSize() {
        // A 4 by 4 ARGB bitmap gives a small valid PNG. PNG is lossless, so the quality value of
        // 100 is ignored.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The response is queued before start, so the first request the server receives gets the
        // PNG with an image content type.
        server.enqueue(MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png)))
        server.start()
        ImageLoaderProvider.INSTANCE.initImageLoader(CoilImageLoader(ApplicationProvider.getApplicationContext()))
        val image = ImageConfiguration(
            layout = BoxConfig(sizeSpec = SizeSpec.FixedSize(SizeDp(40f), SizeDp(30f))),
            content = ImageContentConfiguration(
                image = ImageModel(server.url("/thumb.png").toString()),
                requestOptions = ImageRequest(placeholder = ImageSource.FromComposable { Box(Modifier.testTag("loaded")) }),
            ),
            accessibility = AccessibilityConfiguration(testTag = "thumbnail"),
        )
        compose.setContent { renderImage(image = image) }

        compose.onAllNodesWithTag("thumbnail").onFirst().assertWidthIsEqualTo(40.dp).assertHeightIsEqualTo(30.dp)
        // Waits up to 10 seconds of real time for the placeholder's "loaded" node to enter the
        // tree.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("loaded").fetchSemanticsNodes().isNotEmpty() }
        // takeRequest returns the first recorded request. Matching its path shows the fetch went
        // to this server for this image.
        check(server.takeRequest().path == "/thumb.png")
    }
}
