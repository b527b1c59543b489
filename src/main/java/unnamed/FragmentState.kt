package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Fragment State
 *
 * @property state The state.
 */
public data class FragmentState(
    public val state: MutableState<CardPerItemTagFactory?> = mutableStateOf(null)
)
