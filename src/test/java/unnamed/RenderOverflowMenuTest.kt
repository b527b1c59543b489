/*
 * Checks an overflow menu. Tapping the node tagged overflowMenu opens it and shows the label from
 * its stack. A menu whose stack is empty stays closed. Each value passed to
 * onMenuVisibilityChanged is appended to a list, so the list shows the order of the reports.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderOverflowMenuTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tappingTheIconOpensTheMenuWithItsStack() {
        // Every visibility value reported by the menu, in order.
        val visibility = mutableListOf<Boolean>()
        val share = ErrorLabel(text = TextContent("Share"), accessibility = AccessibilityConfiguration(testTag = "share"))
        val menu = OverflowMenuConfiguration(
            overflowIcon = IconConfiguration(content = IconConfig(icon = android.R.drawable.ic_menu_more)),
            overflowContent = StackContent(placeableContent = listOf(LayoutItem(LayoutItem.StackChildKind.ConfigurationKind(share)))),
            mainContainerColor = Color.White,
            accessibility = AccessibilityConfiguration(),
            onDismissSlot = null,
            onMenuVisibilityChanged = { visibility += it },
        )
        compose.setContent { RenderOverflowMenu(menu) }
        // While the menu is closed, its content is not in the tree at all.
        compose.onNodeWithTag("share").assertDoesNotExist()

        compose.onNodeWithTag("overflowMenu").performClick()

        compose.onNodeWithTag("share").assertTextEquals("Share")
        // A false is reported before the tap, then a true once the tap opens the menu.
        assertEquals(listOf(false, true), visibility)
    }

    @Test
    fun aMenuWithNothingInItDoesNotOpen() {
        val visibility = mutableListOf<Boolean>()
        val menu = OverflowMenuConfiguration(
            overflowIcon = IconConfiguration(content = IconConfig(icon = android.R.drawable.ic_menu_more)),
            overflowContent = StackContent(),
            mainContainerColor = Color.White,
            accessibility = AccessibilityConfiguration(),
            onDismissSlot = null,
            onMenuVisibilityChanged = { visibility += it },
        )
        compose.setContent { RenderOverflowMenu(menu) }

        compose.onNodeWithTag("overflowMenu").performClick()
        // waitForIdle lets any state change caused by the click settle before the list is read.
        compose.waitForIdle()

        // Only the initial false appears: the empty menu never reports true.
        assertEquals(listOf(false), visibility)
    }
}
