/*
 * Draws a 40 dp box whose background takes ContainerColors with a red colour, a blue SolidColor
 * brush and a CircleShape. The window's decor view is rendered into a bitmap and single pixels are
 * sampled. The centre must be blue, so the brush is drawn over or instead of the colour. A pixel
 * at the box's corner must be neither colour, so both fills are clipped to the circle.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CarouselBackgroundsTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theBrushCoversTheColourAndBothStayInsideTheShape() {
        compose.setContent {
            Box(
                Modifier.size(40.dp).testTag("carousel")
                    .background(ContainerColors(Color.Red, brush = SolidColor(Color.Blue)), CircleShape)
            )
        }
        val bounds = compose.onNodeWithTag("carousel").fetchSemanticsNode().boundsInWindow
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // View drawing runs on the UI thread; the bitmap is read only after runOnUiThread returns.
        compose.runOnUiThread { root.draw(Canvas(bitmap)) }

        assertEquals(Color.Blue.toArgb(), bitmap.getPixel(bounds.center.x.toInt(), bounds.center.y.toInt()))
        // The point one pixel inside the box's top-left corner lies outside the circle inscribed
        // in the square box.
        val corner = bitmap.getPixel(bounds.left.toInt() + 1, bounds.top.toInt() + 1)
        assertNotEquals(Color.Blue.toArgb(), corner)
        assertNotEquals(Color.Red.toArgb(), corner)
    }
}
