/*
 * Groups the paddings, spacings, shape, sizes and text styles for a recent-projection view into
 * one value with read-only properties.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * As a data class it compares by value and offers copy, so a variant changing one measurement,
 * such as closedHeaderImageSize, can be made without restating the other eleven properties.
 */
internal data class RecentProjectionStyle(val notYetProjected: NotYetProjectedStyle,
                                 val footerText: TextStyle3,
                                 val contentPadding : PaddingValues,
                                 val contentInternalPadding : PaddingValues,
                                 val contentInternalSpacing : Dp,
                                 val contentShape : Shape,
                                 val dividerPaddingValues: PaddingValues,
                                 val headerWidth : Dp,
                                 val headerInternalSpacing : Dp,
                                 val projectedHeaderImageSize : Dp,
                                 val closedHeaderImageSize : Dp,
                                 val paragraphIconPadding : Dp)
