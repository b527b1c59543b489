/*
 * Renders the browse landing header's search slot inside a Row and checks that it shows the Search
 * hint.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseLandingHeaderSingletonsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun searchSlotShowsTheSearchHint() {
        // The slot lambda takes the RowScope, so it is invoked with this inside a Row.
        compose.setContent { Row { BrowseLandingHeaderSingletons.searchIconLambda(this) } }

        compose.onNodeWithText("Search").assertExists()
    }
}
