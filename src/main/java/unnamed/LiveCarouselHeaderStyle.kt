/*
 * Holds the title style, paddings, icon size and spacing used to lay out a live carousel header.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class LiveCarouselHeaderStyle(
  val title: TextStyle3,
  val headerPadding: PaddingValues,
  val iconPadding: PaddingValues,
  val iconSize: Dp,
  val contentSpacing: Dp,
) {

  /**
   * Same format as the generated data-class output, but with an Abc prefix on the name.
   */
  override fun toString(): String =
    "AbcLiveCarouselHeaderStyle(title=" + title + ", headerPadding=" + headerPadding + ", iconPadding=" +
      iconPadding + ", iconSize=" + iconSize + ", contentSpacing=" + contentSpacing + ")"
}
