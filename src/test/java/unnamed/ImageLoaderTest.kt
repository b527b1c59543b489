/*
 * Checks ImageLoader.loadImage with a file URI into an ImageView. A written 8×8 PNG reaches the
 * success callback and the view's drawable. A missing file reaches the error callback as a
 * GlideException and leaves the view empty. load polls the main looper for up to 10 seconds until
 * either callback fires.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.load.engine.GlideException
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Glide waits for a view target to have a size before loading, so the view is laid out at
     * 40×40.
     */
    private val view = ImageView(context).apply { layout(0, 0, 40, 40) }
    private var loaded: Any? = null
    private var failed: Any? = null

    private fun load(file: File) {
        // The callbacks return Unit explicitly because the function takes lambdas that return
        // Unit. Each stores its argument for the assertions.
        ImageLoader.loadImage(Uri.fromFile(file).toString(), view, { loaded = it; Unit }, { failed = it; Unit }, null, null, true, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && failed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun imageIsLoadedThroughGlideIntoTheView() {
        val file = File(context.cacheDir, "dot.png")
        // Writes an 8×8 bitmap as a PNG at full quality, so the file decodes.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        load(file)

        assertNull(failed)
        assertNotNull(loaded)
        assertNotNull(view.drawable)
    }

    @Test
    fun missingImageIsReportedToTheErrorCallback() {
        load(File(context.cacheDir, "missing.png"))

        assertNull(loaded)
        assertTrue(failed is GlideException)
        assertNull(view.drawable)
    }
}
