/*
 * Checks the value a linear progress bar reports. With a live position flow, the value is position
 * divided by max and follows updates to the flow. With a null flow, it is the fixed fraction held
 * in the ProgressSource.
 */
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderProgressIndicatorTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Builds a control with default style and no-op seek callbacks, so only the progress source
     * differs between the tests.
     */
    private fun control(source: ProgressSource) = ControlComponent(
        layoutConfig = Box(),
        config = ProgressStyleConfiguration(),
        source = source,
        accessibility = AccessibilityConfiguration(),
        onSeekStart = {},
        onSeekChange = {},
        onSeekEnd = {},
    )

    @Test
    fun linearBarFollowsTheLivePositionAsAFractionOfMax() {
        val position = MutableStateFlow(30_000L)
        compose.setContent {
            RenderProgressIndicator(control(ProgressSource(position, 120_000L, ProgressFraction(0.9))))
        }
        // 30,000 divided by 120,000 gives 0.25, not the 0.9 fixed fraction, so the live flow takes
        // precedence when present.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.25f, 0f..1f))).assertExists()

        position.value = 60_000L
        // Setting the flow to 60,000 makes the bar report 0.5 without recomposing from the test.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.5f, 0f..1f))).assertExists()
    }

    @Test
    fun withoutALiveFlowTheBarShowsTheFixedFraction() {
        compose.setContent {
            RenderProgressIndicator(control(ProgressSource(null, 120_000L, ProgressFraction(0.75))))
        }
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.75f, 0f..1f))).assertExists()
    }
}
