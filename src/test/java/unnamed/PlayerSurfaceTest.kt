/*
 * Composes the player surface with a binding callback and records the views it passes: the surface
 * view, the subtitle view and an optional ad overlay group.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.media3.ui.SubtitleView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSurfaceTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun surfaceHandsThePlayerItsSurfaceAndTheViewsItsConfigurationAsksFor() {
        var surface: SurfaceView? = null
        var subtitles: View? = null
        var overlay: ViewGroup? = null
        // Captures each view the surface hands over, so the assertions can run once composition
        // settles.
        val bind = { s: SurfaceView, v: View?, g: ViewGroup? -> surface = s; subtitles = v; overlay = g }
        compose.setContent {
            // With createAdViewGroup false, the overlay argument arrives as null while a
            // SubtitleView still arrives.
            PlayerSurfaceKt.PlayerSurfaceImpl(bind, Modifier, PlayerSurfaceConfiguration(createAdViewGroup = false), false, currentComposer, 0, 0)
        }
        compose.waitForIdle()

        assertNotNull(surface)
        assertTrue(subtitles is SubtitleView)
        assertNull(overlay)
    }
}
