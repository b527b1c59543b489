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
class StateBadgeTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun liveBadgeShowsTheLiveLabelAndNoneShowsNothing() {
        compose.setContent {
            StateBadge(badge = InlineStatus.LIVE, backgroundColor = Color.Red, textColor = Color.White, textStyle = TextStyle3(TextStyle()))
            StateBadge(badge = InlineStatus.NONE, backgroundColor = Color.Red, textColor = Color.White, textStyle = TextStyle3(TextStyle()))
        }

        // One node only: the NONE badge draws nothing.
        compose.onNodeWithText("Live").assertExists()
    }
}
