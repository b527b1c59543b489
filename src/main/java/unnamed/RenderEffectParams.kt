package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp

/**
 * Parameters for the RenderEffect created based on the passed blurRadius
 */
@Immutable
internal data class RenderEffectParams(
    val blurRadius: Dp,
    val noiseFactor: Float,
    // Scale factor when applying blur
    val scale: Float,
    val contentSize: Size,
    val contentOffset: Offset,
    val tints: List<HazeTint>,
    val tintAlphaModulate: Float,
    val mask: Brush?,
    val progressive: ProgressiveBlur? = null,
    val blurTileMode: TileMode
)
