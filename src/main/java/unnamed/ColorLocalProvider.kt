/*
 * Supplies a composition local whose fallback ColorStyle is ShimmerDefaults.colorStyle with an
 * unspecified colour, which is used when no provider sets one.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object ColorLocalProvider {
    val ColorLocal: ProvidableCompositionLocal<ColorStyle> = compositionLocalOf { createDefault() }

    private fun createDefault(): ColorStyle {
        return ShimmerDefaults.colorStyle(Color.Unspecified)
    }
}
