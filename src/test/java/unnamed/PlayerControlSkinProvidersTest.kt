/*
 * Checks how skin providers turn the theme pieces into a concrete control skin. Every provider
 * here goes through the same createSkin call with one fixed set of colours, overflow scheme,
 * sticky scheme, text styles and default shapes. Each assertion therefore isolates one provider's
 * rule for choosing a colour, tint or size.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerControlSkinProvidersTest {

    private val colors = ColorSet(Color.White)
    private val overflow = ThreeColorState(Color.Black, Color.Gray, Color.DarkGray)
    private val sticky = StickyColorScheme(Color.Yellow)
    private val text = PlayerTextStyles(TextStyle(fontSize = 14.sp))

    /**
     * One theme serves every test: a white set colour, a grey mid overflow colour, a yellow sticky
     * colour and 14 sp control text.
     */
    private fun SeekBarControl.skin() = createSkin(colors, overflow, sticky, text, PlayerShapes())

    @Test
    fun anIconButtonsOwnColourWinsOverItsPolicy() {
        val stickyButton = IconButtonPlayerControlSkinProvider("sticky.mute", 1, useCustomColors = ColorPolicy.STICKY)

        assertEquals(Color.Yellow, (stickyButton.skin() as IconButtonPlayerControlSkin).color)
        // With color set to red, red wins over the yellow that the sticky policy would give.
        assertEquals(Color.Red, (stickyButton.copy(color = Color.Red).skin() as IconButtonPlayerControlSkin).color)
    }

    @Test
    fun theOverflowMenuTextFollowsItsTintOrTheOverflowScheme() {
        assertEquals(
            OverflowMenuControlSkin(2, Color.Gray, Color.Gray, text.controlTextStyle, 48.dp),
            OverflowMenuControlSkinProvider("overflow.share", 2).skin(),
        )
        // An explicit iconTint replaces the overflow grey in both colour slots.
        assertEquals(
            OverflowMenuControlSkin(2, Color.Red, Color.Red, text.controlTextStyle, 48.dp),
            OverflowMenuControlSkinProvider("overflow.share", 2, iconTint = Color.Red).skin(),
        )
    }

    @Test
    fun aTransformingStepReshapesItsDelegatesSkinUnderItsOwnKey() {
        val base = IconButtonPlayerControlSkinProvider("base.play", 3)
        val step = TransformingStep(base, "circle.play") { skin: Any? -> (skin as IconButtonPlayerControlSkin).copy(size = 32.dp) }

        assertEquals("circle.play", step.skinKey)
        // Only the size changes to 32 dp; the icon and every other field are what the base
        // provider gives.
        assertEquals(IconButtonPlayerControlSkin(3, Color.White, 32.dp, 24.dp, Color.Transparent, RectangleShape), step.skin())
    }
}
