/*
 * Checks RenderViewContainer with Box configs in four cases. A sized Box is laid out at its size
 * under its tag, draws its child and runs onClick. A debounced Box counts only one of two taps 300
 * ms apart. The shared default config draws nothing. A Box whose visibility lambda reports not
 * visible draws nothing either.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderViewContainerTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun boxDrawsItsContentAtItsSizeUnderItsTagAndAnswersTaps() {
        var taps = 0
        val box = Box(
            boxConfig = BoxConfig(sizeSpec = SizeSpec.FixedSize(SizeDp(120f), SizeDp(40f))),
            clickable = ClickableConfig(onClick = { taps++ }),
            accessibility = AccessibilityConfiguration(testTag = "card"),
        )
        compose.setContent { RenderViewContainer(box) { BasicText("Breaking") } }

        compose.onNodeWithTag("card").assertWidthIsEqualTo(120.dp).assertHeightIsEqualTo(40.dp).performClick()

        compose.onNodeWithText("Breaking").assertExists()
        assertEquals(1, taps)
    }

    @Test
    fun debouncedBoxTakesOneOfTwoQuickTaps() {
        var taps = 0
        val box = Box(
            clickable = ClickableConfig(onClick = { taps++ }, isDebounced = true),
            accessibility = AccessibilityConfiguration(testTag = "card"),
        )
        compose.setContent { RenderViewContainer(box) { BasicText("Live") } }

        compose.onNodeWithTag("card").performClick()
        // The second tap comes 300 ms after the first. Counting only one tap means the debounce
        // window is longer than that.
        compose.mainClock.advanceTimeBy(300)
        compose.onNodeWithTag("card").performClick()
        // waitForIdle lets any pending click handling finish before the count is read.
        compose.waitForIdle()

        assertEquals(1, taps)
    }

    @Test
    fun sharedDefaultBoxIsAPlaceholderThatDrawsNothing() {
        compose.setContent { RenderViewContainer(DefaultConfigHolder.defaultConfig) { BasicText("Slot") } }

        // The child's text node does not exist, so the default config drops its content rather
        // than hiding it.
        compose.onNodeWithText("Slot").assertDoesNotExist()
    }

    @Test
    fun boxItsVisibilityHidesDrawsNothing() {
        val box = Box(
            target = AnimatedTarget.NoAnimationState(
                TransitionStyle.Fade,
                FiniteAnimationSpecConfiguration(),
                visibility = { AnimationState(isVisible = false) },
            ),
        )
        compose.setContent { RenderViewContainer(box) { BasicText("Hidden") } }

        // The visibility lambda reports isVisible false, so the child never enters the tree.
        compose.onNodeWithText("Hidden").assertDoesNotExist()
    }
}
