package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon's content ([IconConfiguration]): a drawable resource or a vector image, and the tint it is
 * drawn with.
 */
data class IconConfig(
    val icon: Int? = null,
    val iconImage: ImageVector? = null,
    val tint: ShimmerValue? = null,
)
