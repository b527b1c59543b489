/*
 * Checks LabelConfigs.standardLabelConfiguration inside a composition. With text, it returns a
 * label that renders with the given id as its test tag. With null text, it returns null.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabelConfigsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * 0x8 | 0x10 | 0x20 = 0x38, i.e. 56, passed as the last argument of each call.
     */
    private val defaults = 0x8 or 0x10 or 0x20

    @Test
    fun aStandardLabelIsDrawnUnderItsIdAndNoTextGivesNoLabel() {
        // It starts non-null, so a null at the end proves the call returned null.
        var missing: ErrorLabel? = ErrorLabel(text = TextContent("placeholder"))
        compose.setContent {
            val color = Color.Black.value.toLong()
            LabelConfigs.standardLabelConfiguration("Live now", TextStyle.Default, color, null, 0, 0, "liveLabel", currentComposer, 0, defaults)
                ?.let { renderErrorLabel(it) }
            missing = LabelConfigs.standardLabelConfiguration(null, TextStyle.Default, color, null, 0, 0, "none", currentComposer, 0, defaults)
        }

        compose.onNodeWithTag("liveLabel").assertIsDisplayed()
        compose.onNodeWithText("Live now").assertIsDisplayed()
        assertNull(missing)
    }
}
