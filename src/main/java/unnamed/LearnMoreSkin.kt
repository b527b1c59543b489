/*
 * Styling values for a learn-more element: text and background colors, text style, shape, and a
 * default 32dp height with 10dp padding.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LearnMoreSkin(
  val textColor: Color,
  val backgroundColor: Color,
  val textStyle: TextStyle,
  val shape: Shape,
  val height: Dp = 32.0.dp,
  val padding: Dp = 10.0.dp
) : Skin
