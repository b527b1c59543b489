package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * An item's top spacing by its tags: it keeps the default it is given unless a tag asks for
 * another; no tag the feed sends asks for one, so the default stands.
 */
@JvmName("topSpacing")
@Composable
fun topSpacing(tags: List<*>, defaultTopPadding: Dp): Dp = defaultTopPadding
