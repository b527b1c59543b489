/*
 * Builds a SubtitleConfiguration from a stream of playlist content plus text and layout settings,
 * converting each emitted list with PlaylistStateExtensions.toDisplayItems.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

object PlaylistStateProvider {
    fun createPlaylistState(
        content: StateFlow<List<*>>,
        padding: Padding,
        textStyle: TextStyle,
        textColor: Color,
        textPadding: PaddingValues,
        styleEnd: Dp,
        styleTop: Dp
    ): SubtitleConfiguration {
        // Flow.map is lazy, so toDisplayItems runs on each list the StateFlow emits only while the
        // mapped flow is collected. The box always fills its available size, inset by the given
        // padding.
        return SubtitleConfiguration(
            content = SubtitleContent(
                flow = content.map { PlaylistStateExtensions.toDisplayItems(it) }
            ),
            box = Box(
                config = BoxConfig(
                    boxSize = SizeSpec.FillSize,
                    padding = padding
                )
            ),
            style = SubtitleStyle(
                textStyle = textStyle,
                textColor = textColor,
                textPadding = textPadding,
                styleEnd = styleEnd,
                styleTop = styleTop
            )
        )
    }
}
