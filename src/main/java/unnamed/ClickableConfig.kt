package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/** How a box answers a tap (and focus), as `RenderViewContainer` applies it. */
class ClickableConfig(
    val onClick: () -> Unit,
    val interactionSource: MutableInteractionSource? = null,
    val indicationFactory: IndicationNodeFactory? = null,
    val isDebounced: Boolean = false,
    val focusRequester: FocusRequester? = null,
    val onFocusChanged: ((FocusState) -> Unit)? = null,
)
