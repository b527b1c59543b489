package unnamed

import androidx.compose.ui.unit.Dp

/**
 * The divider under a section tab row: the row's default one, or a line of the given thickness.
 */
sealed class TabRowDivider {
    data object Default : TabRowDivider()

    data class Line(val thickness: Dp) : TabRowDivider()
}
