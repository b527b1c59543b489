package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * Whether a list asks for focus when it first shows (only while both enabled and active), and the
 * requester it focuses.
 */
data class ListOptions(
    val isEnabled: Boolean = false,
    val isActive: Boolean = false,
    val focusRequester: FocusRequester = FocusRequester(),
)
