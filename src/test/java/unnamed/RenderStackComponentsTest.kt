/*
 * Checks that a stack holding two labels draws both texts and places the first above the second.
 * It compares their bounds, found by each label's test tag.
 */
package unnamed

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderStackComponentsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Wraps a label with its own text and tag in the LayoutItem form that a stack child takes.
     */
    private fun label(text: String, tag: String) = LayoutItem(
        LayoutItem.StackChildKind.ConfigurationKind(
            ErrorLabel(text = TextContent(text), accessibility = AccessibilityConfiguration(testTag = tag)),
        ),
    )

    @Test
    fun verticalStackDrawsItsNodesOneUnderTheOther() {
        val stack = StackContent(placeableContent = listOf(label("Top story", "first"), label("More news", "second")))
        // No direction is given, so this exercises the stack's default arrangement.
        compose.setContent { RenderStackComponents(stack = stack) }

        compose.onNodeWithTag("first").assertTextEquals("Top story")
        compose.onNodeWithTag("second").assertTextEquals("More news")
        val first = compose.onNodeWithTag("first").getUnclippedBoundsInRoot()
        val second = compose.onNodeWithTag("second").getUnclippedBoundsInRoot()
        // Touching edges pass, so no spacing between the two labels is required.
        assertTrue("first ends at ${first.bottom}, second starts at ${second.top}", first.bottom <= second.top)
    }
}
