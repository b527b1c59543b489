/*
 * Draws SeekBar with a fixed progress and duration, then checks the visible elapsed and remaining
 * labels and the slider's state description. Remaining time is duration minus progress, and it is
 * shown in minutes even past an hour: 3,725,000 − 65,000 = 3,660,000 ms, shown as 61:00.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeekBarTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The skin's colors and text style do not affect any assertion here.
     */
    private val skin = SeekBarSkin(
        sliderThumbColor = Color.White,
        inactiveTrackColor = Color.Gray,
        activeTrackColor = Color.Red,
        inactiveAdColor = Color.Yellow,
        activeAdColor = Color.Yellow,
        progressTextColor = Color.White,
        progressTextStyle = TextStyle(),
    )

    private fun drawSeekBar(progressMs: Int, durationMs: Int) = compose.setContent {
        SeekBar(progressMs, durationMs, {}, {}, {}, persistentListOf(), skin, Modifier)
    }

    /** The slider's state as a screen reader says it (the words; the description joins its parts with spaces). */
    private fun spokenState(): String =
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.StateDescription)).fetchSemanticsNode()
            .config[SemanticsProperties.StateDescription].split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")

    @Test
    fun seekBarShowsTimePlayedAndLeftAndTellsThemInWords() {
        // 65,000 ms played is shown as 1:05.
        drawSeekBar(progressMs = 65_000, durationMs = 3_725_000)

        compose.onNodeWithText("1:05").assertExists()
        compose.onNodeWithText("61:00").assertExists()
        // In words, 3,660 s is 1 hour 1 minute, with the zero seconds part left out.
        assertEquals("1 minute 5 seconds played, 1 hour 1 minute remaining", spokenState())
    }

    @Test
    fun atTheStartOnlyTheTimeLeftIsTold() {
        // With nothing played, the played part is left out; 90,000 ms reads as 1 minute 30
        // seconds.
        drawSeekBar(progressMs = 0, durationMs = 90_000)

        assertEquals("1 minute 30 seconds remaining", spokenState())
    }
}
