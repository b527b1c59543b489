/*
 * Holds the look of a row of section tabs: text styles for selected and unselected titles, bottom
 * padding and indicator size. Optional layout values default to unspecified sizes, zero vertical
 * padding, fixed mode, start-centred alignment and the default divider.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SectionTabsStyle(
    val selectedTitle: TextStyle3,
    val unselectedTitle: TextStyle3,
    val bottomPadding: Dp,
    val indicatorHeight: Dp,
    val indicatorWidth: Dp = Dp.Unspecified,
    val tabRowAlignment: Alignment = Alignment.CenterStart,
    val tabRowType: TabMode = TabMode.Fixed,
    val tabMinWidth: Dp = Dp.Unspecified,
    val tabSpacing: Dp = Dp.Unspecified,
    val tabVerticalPadding: Dp = 0.dp,
    val tabRowBottomDivider: TabRowDivider = TabRowDivider.Default
)
