package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Bundles all text, metrics, and geometry used by a playlist entry.
 */
internal data class AbcPlaylistEntryStyle(val title: TextStyle3, val timestamp: TextStyle3, val contentPadding: PaddingValues, val contentSpacing: Dp, val mediaBadge: BadgeStyle3, val durationBadge: BadgeStyle, val mediaCornerShape: Shape)
