/*
 * Renders one horizontal SpacerConfiguration and checks that its size becomes its width while its
 * height stays zero.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacerKt2Test {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aHorizontalSpacerTakesItsSizeAsItsWidth() {
        compose.setContent {
            // The composer and the trailing int argument are passed explicitly in this call form.
            SpacerKt2.renderSpacer(SpacerConfiguration(Orientation3.HORIZONTAL, 24), Modifier.testTag("gap"), currentComposer, 0)
        }

        // HORIZONTAL with size 24 gives 24.dp wide and 0.dp high.
        compose.onNodeWithTag("gap").assertWidthIsEqualTo(24.dp).assertHeightIsEqualTo(0.dp)
    }
}
