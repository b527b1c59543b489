/*
 * Checks that the cast image picker returns the wide image for the expanded-controller and
 * route-dialog backgrounds, and the square image for the mini-controller thumbnail.
 */
package unnamed

import android.net.Uri
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.common.images.WebImage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AspectRatioSelectorTest {

    /**
     * Media metadata offering one 600×600 image and one 1920×1080 image, so each image type has
     * exactly one image of its aspect ratio.
     */
    private val media = MediaMetadata().apply {
        addImage(WebImage(Uri.parse("http://localhost/square.jpg"), 600, 600))
        addImage(WebImage(Uri.parse("http://localhost/wide.jpg"), 1920, 1080))
    }

    /**
     * Returns only the picked image's file name, or null when nothing is picked; the hint's width
     * and height stay at 0.
     */
    private fun pick(type: Int) = AspectRatioSelector().onPickImage(media, ImageHints(type, 0, 0))?.url?.lastPathSegment

    @Test
    fun castScreensGetTheImageOfTheirAspectRatio() {
        // The expanded controller and the route dialog show 16:9 backgrounds; the rest are square.
        assertEquals("wide.jpg", pick(ImagePicker.IMAGE_TYPE_EXPANDED_CONTROLLER_BACKGROUND))
        assertEquals("wide.jpg", pick(ImagePicker.IMAGE_TYPE_MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND))
        assertEquals("square.jpg", pick(ImagePicker.IMAGE_TYPE_MINI_CONTROLLER_THUMBNAIL))
    }
}
