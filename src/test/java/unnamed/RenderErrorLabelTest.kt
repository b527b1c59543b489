/*
 * Checks that a label whose style carries an UPPERCASE case option shows its text converted, so
 * "Live now" reads back as "LIVE NOW".
 */
package unnamed

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderErrorLabelTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun labelShowsItsTextInTheCaseItsStyleAsks() {
        val label = ErrorLabel(
            text = TextContent("Live now"),
            style = LabelStyleConfiguration(behaviors = listOf(TextLayoutOption.Case(CaseMode.UPPERCASE))),
            accessibility = AccessibilityConfiguration(testTag = "badge"),
        )
        compose.setContent { renderErrorLabel(label) }

        // assertTextEquals compares the displayed text, so this fails if the case option is
        // ignored and the source text is drawn as written.
        compose.onNodeWithTag("badge").assertTextEquals("LIVE NOW")
    }
}
