/*
 * Draws a stacked card's thumbnail inside a box bordered and clipped by borderStyle. With an image
 * model it shows ThumbnailImageContent, using the model's own ratio or AspectRatio.Default and the
 * content description merged into the image options. Without one it shows the fallback icon,
 * tinted with the stateBadge color on the thumbnailBackground color, at the default preset ratio.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import unnamed.AspectRatio.AspectRatioPreset

@Composable
public fun StackedThumbnail(
  modifier: Modifier = Modifier,
  imageModel: ImageModel?,
  contentDescription: String,
  colorScheme: CardStackedComponentColorScheme,
  borderStyle: CuentoBorderStyle,
  imageOptions: ImageOptions = ImageOptions(),
  imageRequest: ImageRequest = ImageRequest(),
  aspectRatio: AspectRatio = AspectRatioPreset.Default,
  onClick: (() -> Unit)? = null
) {
  // The border is drawn before the clip; the caller's modifier goes only on the image, not on this
  // box or the placeholder.
  Box(
    modifier = Modifier
      .border(borderStyle.border)
      .clip(shape = borderStyle.shape),
    contentAlignment = Alignment.TopStart
  ) {
    if (imageModel != null) {
      // Only a preset ratio is passed on; any other AspectRatio becomes null.
      val preset = if (aspectRatio is AspectRatioPreset) {
        aspectRatio
      } else null
      ThumbnailImageContent(
        imageModel = imageModel,
        modifier = modifier.testTag(tag = "stackedCardThumbnail"),
        imageModelAspectRatio = imageModel.ratio ?: AspectRatio.Default,
        modelAspectRatioPreset = preset,
        thumbnailImageOptions = imageOptions.copy(contentDescription = contentDescription),
        imageRequest = imageRequest,
        onClick = onClick
      )
    } else {
      // Show the placeholder when there is no image
      Image(
        imageVector = ImageVector.vectorResource(
          id = IconRes.image_fallback
        ),
        contentDescription = null,
        modifier = Modifier
          .testTag(tag = "stackedCardPlaceholderThumbnail")
          .fillMaxWidth()
          .aspectRatio(
            ratio = AspectRatio.Default.aspectRatioOf(AspectRatioPreset.Default)
          )
          .background(color = colorScheme.thumbnailBackground)
          .clickable { onClick?.invoke() },
        colorFilter = ColorFilter.tint(color = colorScheme.stateBadge)
      )
    }
  }
}
