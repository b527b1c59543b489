package unnamed

import androidx.compose.ui.graphics.Color

/** The sticky player's colour scheme in the player skin theme: the colour of its controls. */
class StickyColorScheme(val color: Color)
