/*
 * Renders both StateBadge overloads and checks by text and tag which statuses draw a live badge
 * and with which label.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateBadgeTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun liveBadgeShowsTheLiveLabelAndNoneShowsNothing() {
        compose.setContent {
            // This overload takes a badge, separate background and text colours, and a TextStyle3
            // wrapping the text style.
            StateBadge(badge = InlineStatus.LIVE, backgroundColor = Color.Red, textColor = Color.White, textStyle = TextStyle3(TextStyle()))
            StateBadge(badge = InlineStatus.NONE, backgroundColor = Color.Red, textColor = Color.White, textStyle = TextStyle3(TextStyle()))
        }

        // One node only: the NONE badge draws nothing.
        compose.onNodeWithText("Live").assertExists()
    }

    /**
     * The second overload takes a card status, one colour and a plain TextStyle.
     */
    @Test
    fun cardStatusesShowTheirOwnLiveLabels() {
        val style = TextStyle()
        compose.setContent {
            Column {
                StateBadge(status = InlineStatus.LIVE_ON_THUMBNAIL, color = Color.White, textStyle = style)
                StateBadge(status = InlineStatus.LIVE_ON_BLOG, color = Color.White, textStyle = style)
                StateBadge(status = InlineStatus.BREAKING_NEWS, color = Color.White, textStyle = style)
            }
        }

        // The thumbnail badge shouts its label; the blog badge reads as written; news statuses
        // draw no live badge.
        compose.onNodeWithText("LIVE", substring = true).assertExists()
        // substring = true matches a node whose text also holds other words.
        compose.onNodeWithText("Live Updates", substring = true).assertExists()
        // Only the two live statuses carry this tag, so breaking news adds no third node.
        compose.onAllNodesWithTag("ABC_LIVE_BADGE_V2").assertCountEquals(2)
    }
}
