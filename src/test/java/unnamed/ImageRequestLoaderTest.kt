/*
 * Tests the app's imageRequestLoader with a crop-set source whose stub yields a crop only for
 * 16:9. A good crop loads into the view and sets the view's ConstraintLayout dimension ratio. A
 * failed load, or a ratio with no crop, posts a LoadError on the app's event bus, which
 * BusRecorder collects. An error placeholder drawable ends up in the view after a failure.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageRequestLoaderTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    /**
     * ConstraintLayout params give the loader a dimensionRatio to set.
     */
    private val view = ImageView(app).apply { layoutParams = ConstraintLayout.LayoutParams(40, 40) }

    /**
     * Returns a crop with the given URL for 16:9 and null for any other ratio.
     */
    private fun crops(url: String) = object : ComponentFactory5 {
        override fun create(aspectRatio: AspectRatio): Crop? =
            if (aspectRatio == AspectRatio.Ratio(16, 9)) object : Crop {
                override fun url() = url
                override fun aspectRatio() = aspectRatio
            } else null
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Created with the test instance, before any load runs.
     */
    private val loadErrors = BusRecorder(app.appComponent.eventBus, LoadError::class.java)

    /** The load error that reaches the app's telemetry bus (waited for as above). */
    private fun awaitLoadError(): LoadError? {
        var error: LoadError? = null
        // poll returns the next recorded error or null. The loop stops at the first error and
        // keeps it.
        waitFor { loadErrors.poll()?.also { error = it } != null }
        return error
    }

    @Test
    fun theRequestedCropLoadsIntoTheViewAtItsRatio() {
        val file = File(app.cacheDir, "crop.png")
        // A 16×9 bitmap matches the requested ratio.
        file.outputStream().use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        var completed = false

        app.appComponent.imageRequestLoader.loadImage(
            view, AspectRatioResolver.AspectRatioSource.FromCropSet(AspectRatio.Ratio(16, 9), crops(Uri.fromFile(file).toString())),
            onLoadCompleted = { completed = true },
        )
        waitFor { completed }

        assertNotNull(view.drawable)
        // The ratio is written in the "w:h" form, here "16:9".
        assertEquals("16:9", (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
    }

    @Test
    fun aFailedLoadReachesTheAppCourierAsALoadError() {
        val missing = Uri.fromFile(File(app.cacheDir, "missing.png")).toString()

        app.appComponent.imageRequestLoader.loadImage(
            view, AspectRatioResolver.AspectRatioSource.FromCropSet(AspectRatio.Ratio(16, 9), crops(missing)),
        )
        assertNotNull(awaitLoadError())
    }

    @Test
    fun aFailedLoadShowsTheErrorPlaceholder() {
        val missing = Uri.fromFile(File(app.cacheDir, "missing.png")).toString()
        val errorImage = ColorDrawable(Color.RED)

        app.appComponent.imageRequestLoader.loadImage(
            view, AspectRatioResolver.AspectRatioSource.FromCropSet(AspectRatio.Ratio(16, 9), crops(missing)),
            errorPlaceholder = ImageRequestLoader.PlaceholderSource.Drawable(DualValue.Value(errorImage)),
        )
        assertNotNull(awaitLoadError())
        // One more idle runs main-thread work still queued after the error, such as setting the
        // placeholder.
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame checks that the very drawable given was set, not a copy.
        assertSame(errorImage, view.drawable)
    }

    @Test
    fun aSourceWithNoCropReportsTheUnresolvedUrl() {
        // The stub has no crop for 4:3, so there is no URL to load.
        app.appComponent.imageRequestLoader.loadImage(
            view, AspectRatioResolver.AspectRatioSource.FromCropSet(AspectRatio.Ratio(4, 3), crops("unused")),
        )

        assertTrue(awaitLoadError().toString().contains("Failed to resolve url"))
    }
}
