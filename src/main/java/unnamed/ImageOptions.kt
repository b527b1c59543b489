/*
 * Holds the display settings for one image, with defaults of centered alignment, crop scaling,
 * unspecified tint and no description, overlay or placeholder.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

data class ImageOptions(

    val alignment: Alignment = Alignment.Center,

    val contentScale: ContentScale = ContentScale.Crop,

    val contentDescription: String? = null,

    val centerCrop: Boolean = false,

    val overlay: ImageSource? = null,

    val placeholder: ImageSource? = null,

    val tintColor: Color = Color.Unspecified
)
