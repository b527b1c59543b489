/*
 * Checks ImageLoaderUtils.appendQueryParams: "w" set to "0" keeps the URL's own w=300, while h=200
 * is added and q=60 replaces q=80. The expected string lists the query as h, q, w.
 */
package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageLoaderUtilsTest {

    @Test
    fun requestedSizeReplacesTheUrlsOwnButAZeroSizeKeepsIt() {
        val base = Uri.parse("https://images.example/pic.jpg?w=300&q=80")

        val uri = ImageLoaderUtils.appendQueryParams(base, linkedMapOf("w" to "0", "h" to "200", "q" to "60"))

        assertEquals("https://images.example/pic.jpg?h=200&q=60&w=300", uri.toString())
    }
}
