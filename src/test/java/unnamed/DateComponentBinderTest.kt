/*
 * Binds a date component inside a standard lead and checks the rendered node. The node shows the
 * binder's fixed label text and has no click action.
 */
package unnamed

import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateComponentBinderTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun dateCardShowsItsFixedLabelAndTakesNoTap() {
        // A publication date with relative semantics, no image and no updates; none of these
        // fields hold the label text that is expected below.
        val lead = FeedLead.StandardLead(
            AdaptiveCardModel.Element2.DateComponent2(
                "date-1", ComponentContent.ImageSourceNone, DateKind.Publication, DateSemantics.Relative, null, emptyList(), updates = null,
            )
        )
        compose.setContent { DateComponentBinder().Bind(lead) }

        compose.onNodeWithText("Prism Card - Date").assertHasNoClickAction()
    }
}
