/*
 * Renders a badge whose icon is placed LEFT of its label and checks that order on screen. It
 * compares the bounds in the root of the icon, found by its test tag, and the label, found by its
 * text.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderBadgeTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun iconPlacedLeftIsDrawnBeforeTheLabel() {
        val badge = BadgeConfiguration(
            content = BadgeContentConfiguration(
                icon = IconConfiguration(
                    content = IconConfig(iconImage = Icons.Filled.PlayArrow),
                    accessibility = AccessibilityConfiguration(testTag = "durationIcon"),
                ),
                text = ErrorLabel(text = TextContent("2:05")),
                iconPlacement = PopupPosition.LEFT,
            ),
        )
        compose.setContent { renderBadge(badge) }

        // Unclipped bounds give each node's full layout box even where a parent clips it, so the
        // edges compared are the real positions.
        val icon = compose.onNodeWithTag("durationIcon").getUnclippedBoundsInRoot()
        val label = compose.onNodeWithText("2:05").getUnclippedBoundsInRoot()
        // Equal edges pass, so an icon that touches the label with no gap still counts as left of
        // it. On failure the message prints both edges.
        assertTrue("icon ends at ${icon.right}, label starts at ${label.left}", icon.right <= label.left)
    }
}
