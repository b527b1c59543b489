package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing values that a screen hands down to the content it hosts.
 */
object SpacingLocals {
    private val LocalBottomBarHeight = compositionLocalOf { 0.dp }

    /** The height of the home screen's bottom bar, which a tab's content leaves free. */
    fun localBottomBarHeight(): ProvidableCompositionLocal<Dp> = LocalBottomBarHeight
}
