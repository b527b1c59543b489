package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The text colours of an entity layout's colour scheme ([ModuleUiState.getOptions]).
 */
data class ModuleOptions(
    val label: Color = Color.Unspecified
)
