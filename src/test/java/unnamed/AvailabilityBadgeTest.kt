/*
 * Renders the availability badge in Compose with a fixed title and checks that only a TITLE badge
 * shows that text.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvailabilityBadgeTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Draws a badge of the given type, titled Exclusive, with a null second field, white text on
     * black.
     */
    private fun render(type: BadgeType) = compose.setContent {
        AvailabilityBadge(
            badge = AvailabilityBadge2(type, null, "Exclusive"),
            backgroundColor = Color.Black,
            textColor = Color.White,
            style = CuentoAvailabilityBadgeStyle(textStyle = TextStyle3(TextStyle.Default)),
        )
    }

    @Test
    fun titleBadgeShowsItsTitle() {
        render(BadgeType.TITLE)

        compose.onNodeWithText("Exclusive").assertExists()
    }

    @Test
    fun otherBadgesShowNothing() {
        render(BadgeType.SUBSCRIPTION_REQUIRING)

        // A SUBSCRIPTION_REQUIRING badge with the same title renders no node with that text.
        compose.onNodeWithText("Exclusive").assertDoesNotExist()
    }
}
