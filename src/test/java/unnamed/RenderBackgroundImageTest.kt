/*
 * Checks that a background image built on a Box with a fixed 120 by 80 dp size is laid out at that
 * size. A CoilImageLoader is installed in the shared ImageLoaderProvider first. The image is then
 * composed and its node is found by test tag.
 */
package unnamed

import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderBackgroundImageTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theImageFillsTheBackgroundsBox() {
        // This runs before setContent, so the loader is already installed when the first
        // composition runs.
        ImageLoaderProvider.INSTANCE.initImageLoader(CoilImageLoader(ApplicationProvider.getApplicationContext()))
        val background = BackgroundImage(
            rootView = Box(boxConfig = BoxConfig(sizeSpec = SizeSpec.FixedSize(SizeDp(120f), SizeDp(80f)))),
            content = ImageContentConfiguration(image = ImageModel("http://localhost:8080/hero.png")),
            accessibility = AccessibilityConfiguration(testTag = "heroBackground"),
        )
        compose.setContent { renderBackgroundImage(background) }

        // onFirst still works if several nodes carry the tag, where onNodeWithTag would fail. Only
        // the size is checked, not whether the picture arrived.
        compose.onAllNodesWithTag("heroBackground").onFirst().assertWidthIsEqualTo(120.dp).assertHeightIsEqualTo(80.dp)
    }
}
