/*
 * Label styling whose defaults are black text, the default Compose TextStyle and no layout
 * behaviors.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class LabelStyleConfiguration(
    val textColor: ShimmerValue = ShimmerValue.ColorValue(Color.Black),
    val textStyle: LabelTextStyle = LabelTextStyle.StyleRef(TextStyle.Default),
    val behaviors: List<TextLayoutOption> = emptyList(),
)
