/*
 * Renders a button with a RIGHT-placed icon and checks two things. A click on the label must reach
 * the Box's onClick exactly once. The icon must start at or after the label's right edge. The tap
 * counter is a local the click lambda increments and the test reads afterwards.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderButtonIconTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTapOnTheButtonRunsItsClickAndAnIconPlacedRightFollowsTheLabel() {
        var taps = 0
        val button = ButtonIcon(
            button = Box(clickable = ClickableConfig(onClick = { taps++ })),
            title = ErrorLabel(text = TextContent("Retry")),
            iconConfig = IconConfiguration(
                content = IconConfig(iconImage = Icons.Filled.Refresh),
                accessibility = AccessibilityConfiguration(testTag = "retryIcon"),
            ),
            iconPlacement = PopupPosition.RIGHT,
        )
        compose.setContent { renderButtonIcon(button) }

        // The click targets the label text, so the Box's click handling must cover the label for
        // the counter to move.
        compose.onNodeWithText("Retry").performClick()
        assertEquals(1, taps)
        // useUnmergedTree finds the label and the icon as separate nodes, so the bounds are their
        // own and not those of a merged clickable parent.
        val label = compose.onNodeWithText("Retry", useUnmergedTree = true).getUnclippedBoundsInRoot()
        val icon = compose.onNodeWithTag("retryIcon", useUnmergedTree = true).getUnclippedBoundsInRoot()
        assertTrue("label ends at ${label.right}, icon starts at ${icon.left}", label.right <= icon.left)
    }
}
