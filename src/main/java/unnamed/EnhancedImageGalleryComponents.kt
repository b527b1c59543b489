/*
 * Compose helpers for an immersive image gallery: one shows badge-styled secondary text only when
 * it has visible characters, the other draws a gallery image that fills its box, cropped from the
 * top.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun ImageGallerySecondaryText(
    text: String,
    style: ImmersiveComponentStyle,
    colorScheme: ImmersiveComponentColorScheme,
) {
    // Blank or whitespace-only text draws nothing at all, so neither the badge nor the trailing
    // gap appears.
    if (text.isNotBlank()) {
        BadgeComponents.BadgeText(
            text = text,
            style = style,
            colorScheme = colorScheme,
        )
        // Leaves an 8 dp gap between the badge and whatever follows it in the parent layout.
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
private fun ImmersiveImageGalleryThumbnail(
    imageUrl: String,
) {
    // Crop with TopCenter alignment keeps the top of the image visible when its proportions differ
    // from the box.
    BaseComponentsGallery.GalleryImage(
        url = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("immersiveCardThumbnail"),
        imageOptions = ImageOptions(
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            contentDescription = stringResource(StringResourceIds7.card_main_image),
        ),
    )
}
