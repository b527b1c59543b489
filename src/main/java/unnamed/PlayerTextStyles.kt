package unnamed

import androidx.compose.ui.text.TextStyle

/** The player skin theme's text styles: the style of a control's text. */
class PlayerTextStyles(val controlTextStyle: TextStyle)
