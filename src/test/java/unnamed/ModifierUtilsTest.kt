/*
 * Measures two boxes inside 100 dp parents. One uses fillMaxParentWidth under a LocalParentWidthPx
 * of 300 pixels; the other uses composedFillMaxParentWidth with no such local provided. The first
 * takes the provided width past its parent's, and the second keeps the parent's 100 dp.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModifierUtilsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFillingChildTakesTheParentSlotWidthAndOtherwiseTheWidthGiven() {
        var wide = 0
        var plain = 0
        compose.setContent {
            Box(Modifier.width(100.dp)) {
                // The width in pixels the filling child should take, wider than its 100 dp parent.
                CompositionLocalProvider(LocalParentWidthPx provides 300f) {
                    // The trailing fillMaxWidth asks for the parent's width, yet the reported
                    // width is 300. The earlier modifier's width wins over the parent's 100 dp.
                    Box(Modifier.fillMaxParentWidth().fillMaxWidth().onSizeChanged { wide = it.width }.height(10.dp))
                }
            }
            Box(Modifier.width(100.dp)) {
                // No LocalParentWidthPx is provided here, and the box keeps the parent's width.
                Box(Modifier.composedFillMaxParentWidth().fillMaxWidth().onSizeChanged { plain = it.width }.height(10.dp))
            }
        }
        compose.waitForIdle()
        assertEquals(300, wide)
        // 100 dp converted with the rule's density, so the check holds at any screen density.
        assertEquals(compose.density.run { 100.dp.roundToPx() }, plain)
    }
}
