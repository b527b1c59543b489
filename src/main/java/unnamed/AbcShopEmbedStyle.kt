/*
 * Groups the text styles and sizes used to draw a shop embed, from title and prices to gallery and
 * offer dialog.
 */
package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Regular price has two styles, one when no deal applies and one shown beside the discounted
 * price.
 */
data class AbcShopEmbedStyle(
  val title: TextStyle,
  val credit: TextStyle,
  val normalPriceNoDeal: TextStyle,
  val normalPriceWhenDeal: TextStyle,
  val discountedPrice: TextStyle,
  val metadata: TextStyle,
  val description: TextStyle,
  val discountBadgeTitle: TextStyle,
  val ctaButtonMinWidth: Dp,
  val galleryPageTextIndicator: TextStyle,
  val galleryPageIndicatorPadding: Dp,
  val offerPrice: TextStyle,
  val offerDialogTitle: TextStyle,
  val offerDialogSubtitle: TextStyle,
  val offerDialogOfferTitle: TextStyle,
  val offerDialogOfferSubtitle: TextStyle
)
