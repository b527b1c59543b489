/*
 * Checks the expandable text composable through its semantics tree. Case spans rewrite their
 * characters in the shown text, and link spans are exposed as custom actions labelled with their
 * text. A new text replaces the old one on recomposition, and dialog mode reports a tap to the
 * caller.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandableTextTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun bodyTextShowsItsTextAndOffersEachLinkAsAnAction() {
        val opened = mutableListOf<String>()
        compose.setContent {
            // In "Read the full story here", offset 9 with length 4 covers "full", and offset 14
            // with length 5 covers "story".
            ExpandableText(
                details = CuentoExpandableTextDetails(
                    text = "Read the full story here",
                    spanStyles = persistentListOf(
                        StyledRange(start = 9, length = 4, caseMode = CaseMode.UPPERCASE),
                        StyledRange(start = 14, length = 5, link = "http://localhost/story"),
                    ),
                ),
                style = TextStyle(fontSize = 14.sp),
                onLinkClick = { opened += it },
            )
        }

        // A case span rewrites its characters; a link span is offered under its visible text.
        val node = compose.onNodeWithText("Read the FULL story here").fetchSemanticsNode()
        // Only the link span yields a custom action; the case span adds none.
        val actions = node.config[SemanticsActions.CustomActions]
        assertEquals(listOf("story"), actions.map { it.label })
        // The action runs on the idle UI thread, and calling it hands the span's link to
        // onLinkClick.
        compose.runOnIdle { actions.single().action() }
        assertEquals(listOf("http://localhost/story"), opened)
    }

    @Test
    fun aNewTextReplacesTheOneShown() {
        // Backed by snapshot state, so assigning it recomposes the content with the new caption.
        var text by mutableStateOf("The first caption")
        compose.setContent {
            ExpandableText(
                details = CuentoExpandableTextDetails(text = text),
                style = TextStyle(fontSize = 14.sp),
            )
        }
        compose.onNodeWithText("The first caption").assertExists()

        // The assignment runs on the UI thread; the lookups that follow wait for idle, so they see
        // the recomposed text.
        compose.runOnIdle { text = "The second caption" }

        compose.onNodeWithText("The second caption").assertExists()
        compose.onNodeWithText("The first caption").assertDoesNotExist()
    }

    @Test
    fun dialogModeHandsEveryTapToTheCaller() {
        var expandClicks = 0
        compose.setContent {
            ExpandableText(
                details = CuentoExpandableTextDetails(
                    text = "A caption opened in a dialog",
                    expandableTextBehavior = ExpandMode.DIALOG,
                ),
                style = TextStyle(fontSize = 14.sp),
                onExpandClick = { expandClicks++ },
            )
        }

        compose.onNodeWithText("A caption opened in a dialog").performClick()

        // A single click counts exactly once.
        compose.runOnIdle { assertEquals(1, expandClicks) }
    }
}
