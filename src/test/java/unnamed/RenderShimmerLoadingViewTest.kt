/*
 * Checks that a shimmer placeholder takes the fixed 160 by 24 dp size of its root Box, with the
 * test tag set on that Box. The gradient is given as three color stops spanning 0 to 1.
 */
package unnamed

import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderShimmerLoadingViewTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun shimmerFillsItsRootBox() {
        val shimmer = ShimmerLoadingViewConfiguration(
            content = ShimmerLoadingViewContentConfiguration(
                gradientColors = listOf(0f to Color.LightGray, 0.5f to Color.White, 1f to Color.LightGray),
            ),
            rootView = Box(
                boxConfig = BoxConfig(sizeSpec = SizeSpec.FixedSize(SizeDp(160f), SizeDp(24f))),
                accessibility = AccessibilityConfiguration(testTag = "placeholderLine"),
            ),
        )
        // The shimmer sweeps forever, so the clock moves only when the test says.
        compose.mainClock.autoAdvance = false
        compose.setContent { RenderShimmerLoadingView(shimmer) }
        // A manual 500 ms step lets the first composition, layout and part of the sweep run before
        // the size is read.
        compose.mainClock.advanceTimeBy(500)

        // The size comes from the Box's FixedSize, whatever the gradient animation is doing.
        compose.onNodeWithTag("placeholderLine").assertWidthIsEqualTo(160.dp).assertHeightIsEqualTo(24.dp)
    }
}
