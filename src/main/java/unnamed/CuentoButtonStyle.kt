/*
 * Groups the values a button is drawn with: text style, border width, icon spacing and size,
 * shape, size bounds and content padding.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon spacing and size default to Material 3 ButtonDefaults, size bounds to Dp.Unspecified, and
 * content padding to zero on every side.
 */
data class CuentoButtonStyle(

    val textStyle: TextStyle3,

    val borderWidth: Dp = 0.dp,

    /** The space between [Icon] (if present) and [Text] inside the button */
    val iconSpacing: Dp = ButtonDefaults.IconSpacing,

    val iconSize: Dp = ButtonDefaults.IconSize,

    val shape: Shape = ShapeDefaults.button,

    val minHeight: Dp = Dp.Unspecified,

    val maxHeight: Dp = Dp.Unspecified,

    val minWidth: Dp = Dp.Unspecified,

    val maxWidth: Dp = Dp.Unspecified,

    val contentPadding: PaddingValues = PaddingValues(),
)
