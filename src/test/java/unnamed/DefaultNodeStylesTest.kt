/*
 * Renders the default badge and the default button icon, each beside its empty label, and measures
 * the width of each.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.foundation.layout.Box as LayoutBox

@RunWith(RobolectricTestRunner::class)
class DefaultNodeStylesTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theDefaultBadgeIsAtLeast56dpWideBesideItsEmptyLabel() {
        compose.setContent {
            // The box is fixed at 20dp, but wrapContentWidth(unbounded = true) lets its content
            // measure wider. The tagged node therefore takes the content's own width, and 56dp is
            // expected rather than 20dp.
            LayoutBox(Modifier.width(20.dp).wrapContentWidth(unbounded = true).testTag("badge")) { renderBadge(BadgeDefaults.INSTANCE.defaultConfiguration()) }
        }

        compose.onNodeWithTag("badge").assertWidthIsEqualTo(56.dp)
    }

    @Test
    fun theDefaultButtonIsAtLeast56dpWideBesideItsEmptyLabel() {
        compose.setContent {
            // Same 20dp box with unbounded wrapping as for the badge, so the measured width is the
            // button's own.
            LayoutBox(Modifier.width(20.dp).wrapContentWidth(unbounded = true).testTag("button")) { renderButtonIcon(ButtonDefaults2.INSTANCE.defaultStyle()) }
        }

        compose.onNodeWithTag("button").assertWidthIsEqualTo(56.dp)
    }
}
