package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * The label style of an entity layout's style set ([ComponentProvider3.getConfig]): its text
 * style, and whether the label is shown in capitals.
 */
data class ComponentConfig(
    val textStyle: TextStyle,
    val allCaps: Boolean = false
)
