package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** What `createFocusRestorer` gives: the modifier chain to put on the focus group and its restore requester. */
data class FocusRestorerModifiers(
    val modifier: Modifier,
    val restoreFocusRequester: FocusRequester,
)
