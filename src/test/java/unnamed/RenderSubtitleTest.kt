/*
 * Checks that a subtitle draws nothing while its flow holds an empty list. Once lines are emitted,
 * it shows them joined by newlines under its test tag.
 */
package unnamed

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderSubtitleTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun subtitleShowsTheLinesItsContentEmits() {
        val lines = MutableStateFlow(emptyList<SubtitleContent.TaggedItem>())
        val subtitle = SubtitleConfiguration(
            content = SubtitleContent(lines),
            accessibility = AccessibilityConfiguration(testTag = "subtitle"),
        )
        compose.setContent { renderSubtitle(subtitle) }
        // An empty list leaves no tagged node in the tree at all.
        compose.onNodeWithTag("subtitle").assertDoesNotExist()

        lines.value = listOf(SubtitleContent.TaggedItem { "Breaking news" }, SubtitleContent.TaggedItem { "from the studio" })

        // Two lines become one text with a single newline between them and none at the end.
        compose.onNodeWithTag("subtitle").assertTextEquals("Breaking news\nfrom the studio")
    }
}
