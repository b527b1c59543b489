package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the player of the card being drawn shows its details expanded, where the screen keeps
 * that state; null where it does not (the player keeps its own).
 */
val LocalExpandedContent = compositionLocalOf<MutableState<Boolean>?> { null }
