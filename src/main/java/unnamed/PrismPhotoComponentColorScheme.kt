/*
 * Compose-stable text colors for a photo component's title, caption, contributors and show
 * more/less text.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PrismPhotoComponentColorScheme(val title: Color, val caption: Color, val contributors: Color, val showMoreLessText: Color)
