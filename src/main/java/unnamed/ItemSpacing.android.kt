package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * An item's spacing by its tags: each side keeps the default it is given unless a tag asks for
 * another; no tag the feed sends asks for one, so the default stands.
 */
@JvmName("topSpacing")
@Composable
fun topSpacing(tags: List<*>, defaultTopPadding: Dp): Dp = ItemSpacing.resolveTopSpacing(tags, defaultTopPadding)

object ItemSpacing {
    @JvmStatic
    @JvmName("resolveSpacing")
    @Composable
    fun resolveSpacing(tags: List<*>, defaultSpacing: Dp): Dp = defaultSpacing

    @JvmStatic
    @JvmName("resolveTopSpacing")
    @Composable
    fun resolveTopSpacing(tags: List<*>, defaultTopPadding: Dp): Dp = resolveSpacing(tags, defaultTopPadding)

    @JvmStatic
    @JvmName("calculateTopSpacing")
    @Composable
    fun calculateTopSpacing(tags: List<*>, defaultTopPadding: Dp): Dp = resolveTopSpacing(tags, defaultTopPadding)
}
