/*
 * Groups three text styles with an expand-link decoration and a shape, which default to NONE and
 * PhotoShapes.defaultShape() when omitted.
 */
package unnamed

import androidx.compose.ui.graphics.Shape

data class CuentoPhotoComponentStyle(
    val title: TextElementStyle,
    val caption: TextElementStyle,
    val contribution: TextElementStyle,
    val cuentoExpandableTextDecorationType: ExpandLinkStyle = ExpandLinkStyle.NONE,
    val shape: Shape = PhotoShapes.defaultShape(),
)
