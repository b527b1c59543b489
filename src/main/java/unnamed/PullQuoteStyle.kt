/*
 * Holds text styles and dimensions for a pull quote layout, covering its dividers, quote image and
 * attribution row; quoteWidth is a plain Float.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class PullQuoteStyle(
  val quoteTextStyle: TextStyle3,
  val attributionTextStyle: TextStyle3,
  val dividerThickness: Dp,
  val quoteTopDividerBottomSpace: Dp,
  val quoteTopDividerBetweenSpace: Dp,
  val quoteTextBottomSpace: Dp,
  val quoteAttributionBottomSpace: Dp,
  val quoteImageSize: Dp,
  val attributionImageSize: Dp,
  val attributionImageEndSpace: Dp,
  val quotePadding: Dp,
  val quoteWidth: Float
)
