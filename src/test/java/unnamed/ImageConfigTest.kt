/*
 * Checks that ImageConfig with buckets 320, 640 and 1280 adds the bucketed width as w: a requested
 * width of 600 becomes w=640. A size whose width is undefined returns the URL unchanged.
 */
package unnamed

import coil3.size.Dimension
import coil3.size.Size
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageConfigTest {

    private val config = ImageConfig(BucketStrategy.ExplicitBuckets(listOf(320, 640, 1280)))

    @Test
    fun asksForTheBucketedWidth() {
        assertEquals("https://localhost/a.jpg?w=640", config.resize("https://localhost/a.jpg", Size(600, 400)))
    }

    @Test
    fun anUndefinedWidthKeepsTheUrl() {
        assertEquals("https://localhost/a.jpg", config.resize("https://localhost/a.jpg", Size(Dimension.Undefined, Dimension(400))))
    }
}
